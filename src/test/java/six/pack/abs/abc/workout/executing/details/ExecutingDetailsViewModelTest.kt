/*
 * Seeds the program database with one exercise type, exercise 5 and its German and English
 * translations, and sets the app language to English. It then checks that
 * ExecutingDetailsViewModel loads the English name and that its first view state is the exercise's
 * preview image. The content database is built and left empty. Loading finishes off the test
 * thread, so the test polls the main looper until the state appears.
 */
package six.pack.abs.abc.workout.executing.details

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.download.VideoSourceFactory
import app.exercise.ExerciseRepository
import app.exercise.FemaleProgramRepository
import app.exercise.LocalExercisesSource
import download.Downloader
import exercise.ExerciseVideoSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.ProgressiveMediaSourceFactory
import player.SimplePlayerFactory
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import ru.lannera.trainer.fit.db.old.ExercisesDb
import ru.lannera.trainer.fit.views.WidgetStatus

/** The exercise details sheet: the exercise of the content database in the app's language, shown by its image first. */
@RunWith(RobolectricTestRunner::class)
class ExecutingDetailsViewModelTest {
    private lateinit var exercisesDb: ExercisesDb
    private lateinit var femaleDb: FemaleDatabase
    private lateinit var viewModel: ExecutingDetailsViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        exercisesDb = Room.inMemoryDatabaseBuilder(context, ExercisesDb::class.java).allowMainThreadQueries().build()
        femaleDb = Room.inMemoryDatabaseBuilder(context, FemaleDatabase::class.java).allowMainThreadQueries().build()
        val sql = femaleDb.openHelper.writableDatabase
        // Exercise 5's exercise_type_id refers to this row, whose id is 1.
        sql.execSQL("INSERT INTO exercise_type_table (e_t_id, type_name) VALUES (1, 'core')")
        sql.execSQL("INSERT INTO exercise_table (id, preview_url, video_url, short_name, exercise_type_id) VALUES (5, 'plank.png', 'plank.m4v', 'plank', 1)")
        // Both translations share parent_id 5 and differ only in lang. The German row goes in
        // first, so the "Plank" assertion shows that the name is chosen by the app language, not
        // by insertion order.
        sql.execSQL("INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES ('Planke', 'Halten', 5, 'de')")
        sql.execSQL("INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES ('Plank', 'Hold it', 5, 'en')")
        val locale = LocaleRepository(context)
        // "en" selects the second translation row.
        locale.setLanguage("en")
        val repository = ExerciseRepository(
            LocalExercisesSource(exercisesDb.trainingDao(), exercisesDb.exerciseDao()),
            FemaleProgramRepository(program.repository.FemaleProgramRepository(femaleDb.programDao(), femaleDb.exerciseDao())),
            locale)
        val videos = ExerciseVideoSource(context, Downloader(context), VideoSourceFactory.create(context, "http://127.0.0.1:9/"))
        viewModel = ExecutingDetailsViewModel(repository, videos, SimplePlayerFactory(context), ProgressiveMediaSourceFactory(context), locale)
    }

    @After
    fun tearDown() {
        exercisesDb.close()
        femaleDb.close()
    }

    @Test
    fun loadsTheExerciseInTheAppLanguageAndShowsItsImage() {
        // 5L is the id of the exercise_table row inserted in setUp.
        viewModel.loadExercise(5L)
        // The lookup runs on Rx's io thread and resumes on the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for at most 5 seconds. Each round idles the main looper and sleeps 10 ms. If time
        // runs out, the value is still null and the !! below throws, failing the test.
        while (viewModel.exerciseState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("Plank", viewModel.exerciseState.value!!.name)
        // The expected image is preview_url ("plank.png"), not video_url. first() takes the flow's
        // first value.
        assertEquals(WidgetStatus.Image("plank.png"), runBlocking { viewModel.viewStateFlow.first() })
    }
}
