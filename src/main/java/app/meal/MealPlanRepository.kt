package app.meal

import app.core.LocaleRepository
import app.meal.dao.MealDao
import com.elrono.show.meal.database.entities.MealEntity
import com.elrono.show.meal.database.entities.PlanEntity
import kotlinx.coroutines.flow.Flow
import schedule.WeekSchedule

/**
 * The meal plans and their meals from the meal database, with product names in the app's
 * language.
 */
class MealPlanRepository(
    private val mealDao: MealDao,
    private val localeRepository: LocaleRepository,
) {

    @Suppress("UNCHECKED_CAST")
    val plans: Flow<List<PlanEntity>>
        get() = mealDao.getPlans() as Flow<List<PlanEntity>>

    @Suppress("UNCHECKED_CAST")
    fun mealsFor(weekSchedule: WeekSchedule, week: Int): Flow<List<MealEntity>> =
        mealDao.getMealsForWeek(localeRepository.getLanguageCode(), weekSchedule, week) as Flow<List<MealEntity>>

    /** The meal of one schedule row, or null if there is none in the app's language. */
    suspend fun getSnackDetails(scheduleId: Int): MealEntity? =
        mealDao.getMealById(scheduleId, localeRepository.getLanguageCode()) as MealEntity?
}
