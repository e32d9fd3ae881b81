package mealcontent

import six.pack.abs.abc.workout.meal.content.MealContentAction

/**
 * Receives the actions of the meal content rows (MealDelegateFactory).
 */
interface ActionHandler {
    fun onAction(action: MealContentAction)
}
