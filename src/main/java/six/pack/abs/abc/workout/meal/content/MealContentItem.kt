package six.pack.abs.abc.workout.meal.content

import com.elrono.show.meal.database.entities.MealEntity

/**
 * A row of the meal plan's week: one scheduled meal.
 */
sealed class MealContentItem {
    data class Meal(val mealContent: MealEntity) : MealContentItem()
}
