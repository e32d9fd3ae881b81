package six.pack.abs.abc.workout.meal.content

import com.elrono.show.meal.database.entities.MealEntity

/**
 * What a meal row asks its screen to do.
 */
sealed class MealContentAction {
    /** Show the meal's schedule entry (its details). */
    class OpenSchedule(val item: MealEntity) : MealContentAction()
}
