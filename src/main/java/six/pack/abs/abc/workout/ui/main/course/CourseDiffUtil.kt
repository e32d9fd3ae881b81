/*
 * Diffs two snapshots of CourseItem lists for DiffUtil: rows count as the same item when their
 * classes match, and Header and Day rows compare their content by equality.
 */
package six.pack.abs.abc.workout.ui.main.course

import androidx.recyclerview.widget.DiffUtil

class CourseDiffUtil(
    private val oldList: List<CourseItem>,
    private val newList: List<CourseItem>,
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // True when the old item's class equals or extends the new item's class, so, for example,
        // any two Day rows count as the same item whatever their content.
        return newList[newItemPosition]::class.java.isAssignableFrom(
            oldList[oldItemPosition]::class.java
        )
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Subtypes other than Header and Day always report unchanged content, so this diff never
        // rebinds them.
        return when (val item = newList[newItemPosition]) {
            is CourseItem.Header -> {
                // A mismatched old type makes the whole method return false instead of comparing
                // against null.
                item == oldList[oldItemPosition] as? CourseItem.Header ?: return false
            }
            is CourseItem.Day -> {
                (oldList[oldItemPosition] as? CourseItem.Day ?: return false) == item
            }
            else -> true
        }
    }
}
