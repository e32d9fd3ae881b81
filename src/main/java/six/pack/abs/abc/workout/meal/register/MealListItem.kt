package six.pack.abs.abc.workout.meal.register

sealed class MealListItem {
    /**
     * Equality covers header, items and isExpanded, so toggling yields an unequal value.
     */
    data class Item(
        val header: Int,
        val items: List<Int>,
        val isExpanded: Boolean
    ) : MealListItem()

    object Separator : MealListItem()
    object Spacer : MealListItem()
}
