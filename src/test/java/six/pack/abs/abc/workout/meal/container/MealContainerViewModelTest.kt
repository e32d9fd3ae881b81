/*
 * Walks the meal tab's view models over a single shared MealSettingsSession and an in-memory
 * MealDatabase that MealDatabaseSeed fills. Each flow is collected on the main dispatcher inside
 * MainScope. awaitSize steps the Robolectric main looper until the expected number of emissions is
 * in, or until five seconds pass. Because the session is shared, actions taken in the register and
 * animating view models show up as new values in the container's tab flow. tearDown cancels the
 * scope before closing the database, so no collector is left running on a closed database.
 */
package six.pack.abs.abc.workout.meal.container

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.meal.MealPlanRepository
import app.meal.MealSettingsSession
import com.elrono.show.meal.database.MealDatabase
import com.elrono.show.meal.database.entities.PlanEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedule.WeekSchedule
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.meal.animating.PeldaTecViewModel
import six.pack.abs.abc.workout.meal.plan.MealPlanItem
import six.pack.abs.abc.workout.meal.plan.MealPlanViewModel
import six.pack.abs.abc.workout.meal.register.MealListItem
import six.pack.abs.abc.workout.meal.register.MealRegisterViewModel
import storage.MealDatabaseSeed
import tabs.SettingsTab

/**
 * The meal tab's states through its view models: register -> preparing -> the plans of the meal
 * database filled from assets/meal/meal-database.sql.
 */
@RunWith(RobolectricTestRunner::class)
class MealContainerViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The seed callback fills the database when Room creates it. A new test instance builds a new
     * in-memory copy.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MealDatabase::class.java)
        .addCallback(MealDatabaseSeed(context)).build()
    /**
     * Anything that resumes after its first suspension is posted to the main looper, which runs
     * only when awaitSize idles it.
     */
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    @Test
    fun answeringTheRegisterQuestionsThenPreparingLeadsToThePlans() {
        // The activity is the argument that observeItems and observePlans take.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val session = MealSettingsSession(context)
        // The container and all the view models below share the one session.
        val container = MealContainerViewModel(session)
        val tabs = collect(container.getSettingsFlow())
        // With fresh settings, the first tab is REGISTER.
        assertEquals(listOf(SettingsTab.REGISTER), tabs)

        val register = MealRegisterViewModel(session)
        val lists = collect(register.observeItems(activity))
        // Four sections, all collapsed.
        assertEquals(listOf(false, false, false, false), lists.last().sections().map { it.expanded })
        // Expanding the second section should produce exactly one new list.
        register.events.tryEmit(R.string.meal_second_section_header to true)
        awaitSize(lists, 2)
        assertEquals(listOf(false, true, false, false), lists.last().sections().map { it.expanded })

        register.startAnimation()
        // startAnimation alone moves the tab on one step, to ANIMATING.
        awaitSize(tabs, 2)
        PeldaTecViewModel(session).markMealAnimated()
        // Marking the meal as animated adds the third value, PLAN.
        awaitSize(tabs, 3)
        assertEquals(listOf(SettingsTab.REGISTER, SettingsTab.ANIMATING, SettingsTab.PLAN), tabs)
        // The flag is kept: the next start goes straight to the plans.
        assertEquals(SettingsTab.PLAN, MealSettingsSession(context).tabFlow.value)

        // Plans are read from the seeded database through the repository.
        val plans = collect(MealPlanViewModel(MealPlanRepository(db.productDao(), LocaleRepository(context)))
            .observePlans(activity))
        // Five rows in all: the header, three plans, then the footer.
        assertEquals(MealPlanItem.HeaderItem, plans[0][0])
        assertEquals(
            listOf(PlanEntity(WeekSchedule.PLAN_1, 1) to 1, PlanEntity(WeekSchedule.PLAN_2, 1) to 2,
                PlanEntity(WeekSchedule.PLAN_3, 1) to 3),
            plans[0].drop(1).dropLast(1).map { (it as MealPlanItem.EntityItem).let { e -> e.planEntity to e.index } })
        assertEquals(MealPlanItem.FooterItem, plans[0].last())
    }

    /**
     * Keeps only the section rows, dropping any other list items.
     */
    private fun List<MealListItem>.sections() = filterIsInstance<MealListItem.Section>()

    /** Collects on the main thread; returns once the first value is in. */
    private fun <T> collect(flow: Flow<T>): MutableList<T> {
        val values = mutableListOf<T>()
        // The immediate dispatcher starts collecting at once on this thread, up to its first
        // suspension.
        scope.launch(Dispatchers.Main.immediate) { flow.collect { values.add(it) } }
        // Callers can read values[0] as soon as this returns.
        awaitSize(values, 1)
        return values
    }

    private fun awaitSize(values: List<*>, size: Int) {
        // A deadline of five seconds of real time.
        val end = System.currentTimeMillis() + 5_000
        while (values.size < size && System.currentTimeMillis() < end) {
            // Idling runs every task posted to the main looper. The short sleep lets work on other
            // threads post its results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The count must match exactly: an extra emission fails here just as a missing one does.
        assertEquals(size, values.size)
    }
}
