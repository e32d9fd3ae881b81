/*
 * Loads week 1 of plan 2 through MealContentViewModel over an in-memory MealDatabase filled by
 * MealDatabaseSeed. The flow is collected on the main dispatcher in MainScope, and awaitSize steps
 * the Robolectric main looper until the lists arrive. The first list is checked for its days,
 * plan, week and first names. A date-change broadcast must then add exactly one more list, equal
 * to the first. tearDown cancels the collector before closing the database.
 */
package six.pack.abs.abc.workout.meal.content

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.meal.MealPlanRepository
import com.elrono.show.meal.database.MealDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedule.DailySchedule
import schedule.WeekSchedule
import storage.MealDatabaseSeed

/** A plan's week of meals through MealContentViewModel over the seeded meal database. */
@RunWith(RobolectricTestRunner::class)
class MealContentViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A fresh in-memory copy per test instance, filled by the seed callback when Room creates it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MealDatabase::class.java)
        .addCallback(MealDatabaseSeed(context)).build()
    private val scope = MainScope()

    @After
    fun tearDown() {
        // Cancels the collector first, so it is not running when the database closes.
        scope.cancel()
        db.close()
    }

    @Test
    fun aPlansWeekOfMealsIsReloadedWhenTheDateChanges() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = MealContentViewModel(context, MealPlanRepository(db.productDao(), LocaleRepository(context)))
        val lists = mutableListOf<List<MealContentItem>>()
        // The immediate dispatcher begins collecting at once, on the test thread.
        scope.launch(Dispatchers.Main.immediate) {
            // The flow for plan 2, week 1.
            viewModel.loadMealPlan(activity, WeekSchedule.PLAN_2, 1).collect { lists.add(it) }
        }
        awaitSize(lists, 1)

        // Every row is cast to Meal, so any other row type fails the test here.
        val week = lists[0].map { (it as MealContentItem.Meal).mealContent }
        // Two meals a day, Monday to Sunday, all of plan 2's first week, named in English.
        assertEquals(DailySchedule.values().flatMap { listOf(it, it) }, week.map { it.schedule.dailySchedule })
        // Every entry belongs to the same plan and week, so the set holds a single pair.
        assertEquals(setOf(WeekSchedule.PLAN_2 to 1), week.map { it.schedule.weekScheduleMeal to it.schedule.week }.toSet())
        // Monday's two meals, in order.
        assertEquals(listOf("Cottage cheese with fruit", "Buckwheat with mushrooms"), week.take(2).map { it.translation.name })

        // The day rolls over: the week is read again.
        context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        // The broadcast must cause exactly one reload.
        awaitSize(lists, 2)
        // The seeded data has not changed, so the reloaded week equals the first.
        assertEquals(lists[0], lists[1])
    }

    /**
     * Steps the main looper and sleeps 5 ms at a time until the size is reached or five seconds
     * pass, then requires the exact size.
     */
    private fun awaitSize(values: List<*>, size: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (values.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(size, values.size)
    }
}
