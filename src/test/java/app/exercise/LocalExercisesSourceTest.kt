package app.exercise

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datasource.Gender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import ru.lannera.trainer.fit.db.old.ExercisesDb
import six.pack.abs.abc.workout.executing.ExecutorState
import six.pack.abs.abc.workout.executing.TaskExecutionViewModel
import six.pack.abs.abc.workout.executing.TaskExecutorActivity

/**
 * The old exercise database is not copied: the player, opened for the old source (as a workout
 * shortcut of the old version opens it), reads the old rows through LocalExercisesSource's converters.
 */
@RunWith(RobolectricTestRunner::class)
class LocalExercisesSourceTest {

    @Test
    fun anOldDatabaseDayPlaysInThePlayer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The old version's content database file, as Room left it on the device.
        val old = Room.databaseBuilder(context, ExercisesDb::class.java, "trainings-database").build()
        val sql = old.openHelper.writableDatabase
        sql.execSQL("INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(7, 0, "img7", "vid7"))
        sql.execSQL("INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(7, "en", "Old plank", "hold"))
        sql.execSQL("INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES (0, 1, 1, 7, 1, 15)")
        old.close()

        val intent = TaskExecutorActivity.createIntent(context, 0, 1, 1, Gender.EXERCISE)
        // Created only: once visible, the countdown's ding (SoundPlayer) fails under Robolectric.
        val activity = Robolectric.buildActivity(TaskExecutorActivity::class.java, intent).create().get()
        val viewModel = ViewModelProvider(activity)[TaskExecutionViewModel::class.java]

        assertTrue(drive { viewModel.getCurrentTaskFlow().first() } is ExecutorState.ExecutorIdle)
        drive { viewModel.advanceToNextTask() }
        val task = drive { viewModel.getCurrentTaskFlow().first() } as ExecutorState.ExecutorData
        assertEquals(7, task.dto.id)
        assertEquals("Old plank", task.dto.name)
        assertEquals(15, task.dto.workout.repeats.from)
        assertTrue(task.dto.fromOld)
    }

    /** Runs [block] while idling the main looper (view model coroutines and Room answers meet there). */
    private fun <T> drive(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        val deadline = System.currentTimeMillis() + 15_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", result.isCompleted)
        return runBlocking { result.await() }
    }
}
