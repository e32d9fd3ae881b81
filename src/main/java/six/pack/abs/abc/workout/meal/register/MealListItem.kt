package six.pack.abs.abc.workout.meal.register

sealed class MealListItem {
    /**
     * Equality covers header, items and expanded, so toggling yields an unequal value.
     */
    data class Section(
        val header: Int,
        val items: List<Int>,
        val expanded: Boolean
    ) : MealListItem()

    object Separator : MealListItem()
    object Spacer : MealListItem()
}
