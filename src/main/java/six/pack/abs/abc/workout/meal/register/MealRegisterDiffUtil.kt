/*
 * Compares two snapshots of meal register rows so the list can animate only what changed. Two rows
 * count as the same item whenever they are of the same class. Their contents are then checked per
 * variant: meal rows by id and checked flag, titles by equality, and empty and loading rows are
 * always equal. When only a meal's checked flag differs, a small payload with the new value is
 * returned so that just that state is rebound.
 */
package six.pack.abs.abc.workout.meal.register

import androidx.recyclerview.widget.DiffUtil

class MealRegisterDiffUtil(
    private val oldList: List<MealRegisterItem>,
    private val newList: List<MealRegisterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Because only the class is compared, two meal rows with different ids still match here, and
     * the id difference shows up in areContentsTheSame as a content change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = when (oldList[oldItemPosition]) {
        is MealRegisterItem.Meal -> {
            val int: MealRegisterItem.Meal = oldList[oldItemPosition] as MealRegisterItem.Meal
            // If the new row is not a Meal, the contents are reported as different instead of
            // throwing.
            val new: MealRegisterItem.Meal = newList[newItemPosition] as? MealRegisterItem.Meal ?: return false
            int.id == new.id && int.checked == new.checked
        }
        is MealRegisterItem.Title -> {
            val int: MealRegisterItem.Title = oldList[oldItemPosition] as MealRegisterItem.Title
            val new: MealRegisterItem.Title = newList[newItemPosition] as? MealRegisterItem.Title ?: return false
            int == new
        }
        // Empty and Loading carry no compared data, so any pair of them counts as unchanged.
        MealRegisterItem.Empty -> true

        is MealRegisterItem.Loading -> true
    }


    // Only a change of the checked state is delivered as a partial payload
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old: MealRegisterItem.Meal = oldList[oldItemPosition] as? MealRegisterItem.Meal
            ?: return super.getChangePayload(
                oldItemPosition,
                newItemPosition
            )
        val new: MealRegisterItem.Meal = newList[newItemPosition] as? MealRegisterItem.Meal
            ?: return super.getChangePayload(oldItemPosition, newItemPosition)
        return when {
            // For example, old checked=false and new checked=true yields MealChangePayload(checked
            // = true), while any other difference falls back to the default null payload and a
            // full rebind.
            old.checked != new.checked -> MealChangePayload(checked = new.checked)
            else -> super.getChangePayload(oldItemPosition, newItemPosition)

        }
    }
}
