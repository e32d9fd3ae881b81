/*
 * Tells DiffUtil how two lists of meal items differ: items count as the same when their classes
 * are compatible, and contents match by equality for headers and by product id for cards.
 */
package six.pack.abs.abc.workout.meal.content

import androidx.recyclerview.widget.DiffUtil

class MealContentDiffUtil(private val oldList: List<MealItem>, private val newList: List<MealItem>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests on class only, so any card matches any other card, whatever its product.
        return oldList[oldItemPosition]::class.java.isAssignableFrom(newList[newItemPosition]::class.java)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is MealItem.MealHeader -> {
                val newItem = newList[newItemPosition] as? MealItem.MealHeader ?: return false

                oldItem == newItem
            }

            is MealItem.MealCard -> {
                val newItem = newList[newItemPosition] as? MealItem.MealCard ?: return false

                // Changes other than the product id do not trigger a rebind.
                oldItem.item().product.id == newItem.item().product.id
            }
        }
    }
}
