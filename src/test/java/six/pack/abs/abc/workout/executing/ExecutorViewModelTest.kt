/*
 * Seeds real in-memory Room content databases with two exercises, their English translations and a
 * two-step day, then checks the tasks ExecutorViewModel gives for each index. setUp builds the
 * repository from both databases and the locale. tearDown disposes the view model before closing
 * the databases that its repository reads.
 */
package six.pack.abs.abc.workout.executing

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.core.AppContext
import app.core.LocaleRepository
import app.core.WorkoutFormatter
import app.datasource.Gender
import app.exercise.ExerciseRepository
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import ru.lannera.trainer.fit.db.old.ExercisesDb

/** A day's task list (Idle, then sets with rests between) built from the content database. */
@RunWith(RobolectricTestRunner::class)
class ExecutorViewModelTest {
    private lateinit var exercisesDb: ExercisesDb
    private lateinit var femaleDb: FemaleDatabase
    private lateinit var viewModel: ExecutorViewModel

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication() as Context
        AppContext.currentContext = context
        // allowMainThreadQueries lets Room run the test's lookups on the calling thread instead of
        // throwing for main-thread access.
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).allowMainThreadQueries().build()
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase::class.java).allowMainThreadQueries().build()
        // Rows go in through raw SQL on the helper's writable database, bypassing the DAOs, with
        // values bound to the ? placeholders.
        val sql = exercisesDb.openHelper.writableDatabase
        for (id in 1..2) {
            // Exercise 2 gets is_time 1 and exercise 1 gets 0; the rest assertion in the test
            // depends on that difference.
            sql.execSQL("INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(id, if (id == 2) 1 else 0, "img$id", "vid$id"))
            sql.execSQL("INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES (?, ?, ?, ?)",
                arrayOf<Any>(id, "en", "Plank $id", "do $id"))
        }
        // Day 1 of level 1: exercise 1 then exercise 2.
        for ((exercise, sequence) in listOf(1 to 1, 2 to 2)) {
            // Both rows repeat 12 times. The sequence column orders them, so exercise 1 (sequence
            // 1) comes before exercise 2 (sequence 2).
            sql.execSQL("INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES (0, 1, 1, ?, ?, 12)",
                arrayOf<Any>(exercise, sequence))
        }
        val locale = LocaleRepository(context)
        // "en" is the language of every translation row inserted above.
        locale.setLanguage("en")
        val repository = ExerciseRepository(
            LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
            FemaleProgramRepository(program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
            locale)
        // The numbers 0, 1, 1 are the same values as the inserted TrainingDto rows' training,
        // level and day.
        viewModel = ExecutorViewModel(repository, WorkoutFormatter(), 0, 1, 1, Gender.EXERCISE)
    }

    @After
    fun tearDown() {
        // The view model is disposed before the databases it reads are closed.
        viewModel.dispose()
        exercisesDb.close()
        femaleDb.close()
    }

    @Test
    fun dayListStartsIdleAndRestsLeadIntoTheNextExercise() = runBlocking {
        // Only this first lookup is bounded: after 5 seconds withTimeout throws and fails the
        // test. Later calls run without a limit.
        val first = withTimeout(5000) { viewModel.getExerciseAt(0) }
        assertTrue(first is ExecutorState.ExecutorIdle)
        // Index trace for two exercises: 0 is Idle, 1 is exercise 1, 2 is the rest leading into
        // exercise 2, 3 is exercise 2, and 4 lies past the end.
        val data = viewModel.getExerciseAt(1) as ExecutorState.ExecutorData
        assertEquals(1, data.dto.id)
        val rest = viewModel.getExerciseAt(2) as ExecutorState.ExecutorRest
        assertEquals(2, rest.dto.id)
        assertEquals(0, rest.set)
        // The rest shows the next exercise's own count: exercise 2 is timed, exercise 1 is not.
        assertTrue(rest.isTiming)
        assertEquals(2, (viewModel.getExerciseAt(3) as ExecutorState.ExecutorData).dto.id)
        // No rest after the last exercise: past the end is null, which finishes the workout.
        assertNull(viewModel.getExerciseAt(4))
    }
}
