package six.pack.abs.abc.workout.ui.main.statistics

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.core.UserProfile
import app.util2.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.TrainingApplication
import six.pack.abs.abc.workout.ui.main.MainActivity

/** The statistics screen, injected by the app's component, shows the streak and counts stored in the personal database. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    private fun daysAgo(days: Int): Date =
        DateUtils.instance.startOfDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)

    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun cardsShowTheStoredStreakAndWorkouts() {
        val app = ApplicationProvider.getApplicationContext<TrainingApplication>()
        // The app's own database file (PersonalDatabaseProvider's "personal-database"), filled before the screen reads it.
        val db = Room.databaseBuilder(app, PersonalDatabase::class.java, "personal-database").allowMainThreadQueries().build()
        db.streakDao.insert(StreakDto(0, daysAgo(2), true, true), StreakDto(0, daysAgo(1), true, true))
        // Three workouts done on two dates.
        runBlocking {
            db.stepDao.insertDays(arrayOf(
                DayCompletedDto(0, 0, 0, 1, daysAgo(2)), DayCompletedDto(0, 0, 0, 2, daysAgo(1)), DayCompletedDto(0, 0, 0, 3, daysAgo(1))))
            // The player's records of the beginner day 0: crunches (40 s) and plank (20 s).
            db.stepDao.insertExercises(arrayOf(0, 1).map { ExerciseCompletedDto(0, 0, 0, 0, it, daysAgo(1)) }.toTypedArray())
        }
        db.close()
        LocaleRepository(app).setLanguage("en")
        UserProfile.getInstance().updateFirstStart(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val fragment = StatisticsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<View>(R.id.recyclerView)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(list, R.id.status_label).isNotEmpty()) break
            Thread.sleep(20)
        }

        // Streak of two days (the card counts today too), then days active, workouts, minutes, calories.
        assertEquals(listOf("3"), texts(list, R.id.label_wildfire_day))
        assertEquals(listOf("/30"), texts(list, R.id.label_wildfire_maxstreak))
        // 60 s: 1 minute, and about 1 kcal.
        assertEquals(listOf("2", "3", "1", "1"), texts(list, R.id.status_label))
        // The four rows stand one under another, each as wide as the card.
        val rows = list.findViewById<ViewGroup>(R.id.container_view)
        assertEquals(4, (0 until rows.childCount).count { rows.getChildAt(it).width == rows.width && rows.width > 0 })
    }
    @Test
    fun aTapOnTheStreakCardFillsTheDaysSinceTheLastStoredOne() {
        val app = ApplicationProvider.getApplicationContext<TrainingApplication>()
        val db = Room.databaseBuilder(app, PersonalDatabase::class.java, "personal-database").allowMainThreadQueries().build()
        db.streakDao.insert(StreakDto(0, daysAgo(3), true, true))
        db.close()
        LocaleRepository(app).setLanguage("en")
        UserProfile.getInstance().updateFirstStart(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = StatisticsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        fun waitFor(day: String) {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (texts(list, R.id.label_wildfire_day) == listOf(day)) break
                Thread.sleep(20)
            }
        }
        // The stored day is not yesterday, so the streak is broken: the card counts today alone.
        waitFor("1")
        assertEquals(listOf("1"), texts(list, R.id.label_wildfire_day))

        // The sync stores yesterday and the day before it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("4")
        assertEquals(listOf("4"), texts(list, R.id.label_wildfire_day))
    }
}
