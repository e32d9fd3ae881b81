/*
 * Supplies the meal list for one week schedule and week and rebuilds it when the system date
 * changes. A broadcast flow for ACTION_DATE_CHANGED writes a fresh Calendar into currentDate, and
 * loadMealPlan re-queries the repository on every date value, then turns the meals into list items
 * on the Default dispatcher.
 */
package six.pack.abs.abc.workout.meal.content

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meal.MealPlanRepository
import broadcast.BroadcastFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import schedule.WeekSchedule
import java.util.Calendar

@HiltViewModel
class MealContentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mealPlanRepository: MealPlanRepository,
) : ViewModel() {

    private val currentDate = MutableStateFlow(Calendar.getInstance())
    private val dateChangedReceiver = BroadcastFlow(
        context = context,
        filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
    )

    init {
        // Refresh the current date whenever the system date changes
        viewModelScope.launch {
            // Collection lives in viewModelScope, so observing the date broadcast ends when the
            // view model is cleared.
            dateChangedReceiver.observe().collect {
                currentDate.value = Calendar.getInstance()
            }
        }
    }

    fun loadMealPlan(
        activity: AppCompatActivity,
        weekScheduleMeal: WeekSchedule,
        week: Int,
    ): Flow<List<MealContentItem>> {
        // flatMapLatest cancels the previous repository flow when the date changes, and mapLatest
        // drops a list build still running when new meals arrive, so only the newest data reaches
        // the collector.
        return currentDate.flatMapLatest { mealPlanRepository.mealsFor(weekScheduleMeal, week) }
            .mapLatest { meals ->
                withContext(Dispatchers.Default) {
                    buildList {
                        // Groups meals by their schedule's WeekSchedule and adds the groups in
                        // ascending value order while keeping input order inside each group; for
                        // example, meals whose values are 2, 1, 2 come out as the meal for 1, then
                        // both meals for 2 in their original order.
                        val groupedMeals = meals.groupBy { it.schedule.weekScheduleMeal }
                        groupedMeals.keys
                            .sortedBy { weekMeal -> weekMeal.value }
                            .forEach { weekMeal ->
                                groupedMeals[weekMeal]?.forEach { meal ->
                                    add(MealContentItem.Meal(meal))
                                }
                            }
                    }
                }
            }
    }
}
