/*
 * Robolectric tests of the preloading screen. The first test calls the start handler directly with
 * the screen's own program and day extras, then inspects the intent it sends to the workout
 * player. The second test runs the activity through its lifecycle and checks that its list has
 * items. Both build their intent with createIntent, so the values asserted are the ones passed to
 * createIntent there.
 */
package six.pack.abs.abc.workout.ui.preloading

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.core.LocaleRepository
import app.core.UserProfile
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import app.datasource.Gender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import six.pack.abs.abc.workout.executing.TaskExecutorActivity

/**
 * Continue on the preloading screen starts the workout player with the screen's program and day.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadingActivityTest {

    @Test
    fun continueStartsThePlayerWithTheProgramDay() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = PreloadingActivity.createIntent(context, 2L, 5)
        // get() without setup() creates the activity but runs no lifecycle, so only the handler is
        // exercised.
        val activity = Robolectric.buildActivity(PreloadingActivity::class.java, intent).get()

        // what the start button does with the screen's own extras
        activity.onStartProgramDay(intent.getLongExtra(":arg:program", 0L), intent.getIntExtra(":arg:day", 0))
        // Lets posted main-thread work finish before the started intent is read.
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TaskExecutorActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra(":executor:training:index", -1))
        // Program 2 and day 5 from createIntent arrive as the level and day indexes; the training
        // index 0 and the female data source are set by the handler itself.
        assertEquals(2, started.getIntExtra(":executor:level:index", -1))
        assertEquals(5, started.getIntExtra(":executor:day:index", -1))
        assertEquals(Gender.FEMALE.id, started.getIntExtra(":param:data:source", -1))
    }

    @Test
    fun launchedWithADayShowsItsExercises() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Profile and language are set before the activity is built, so setup() reads these
        // values.
        UserProfile.getInstance().updateFirstStart(false)
        LocaleRepository(context).setLanguage("en")
        val intent = PreloadingActivity.createIntent(context, 2L, 1)
        val activity = Robolectric.buildActivity(PreloadingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val items = activity.findViewById<RecyclerView>(six.pack.abs.abc.workout.R.id.recyclerView)
        // A non-empty adapter shows that the day's exercises were loaded and bound.
        assertTrue(items.adapter!!.itemCount > 0)
    }
}
