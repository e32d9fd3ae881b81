/*
 * Declares the meal queries: a stream of meals for one week, a suspending lookup of one meal by
 * id, and a stream of plans.
 */
package app.meal.dao;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import schedule.WeekSchedule;

public interface MealDao {

    Flow getMealsForWeek(String lang, WeekSchedule weekSchedule, int week);

    Object getMealById(int id, String lang, Continuation continuation);

    Flow getPlans();

}
