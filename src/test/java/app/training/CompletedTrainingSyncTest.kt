package app.training

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.AppLinks
import app.core.LocaleRepository
import backend.TrainingApi
import backend.stub.StandInBackendServer
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.lannera.trainer.fit.core.UserDto

/** CompletedTrainingSync -> TrainingApi.create(url) -> Retrofit, against the in-process stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CompletedTrainingSyncTest {
    private lateinit var server: StandInBackendServer
    private lateinit var api: TrainingApi
    private lateinit var sync: CompletedTrainingSync

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and baseUrl() then reports the address the
        // API is built on.
        server = StandInBackendServer.start(0, Files.createTempDirectory("music").toFile())
        api = TrainingApi.create(server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        sync = CompletedTrainingSync(api, AppLinks(context, LocaleRepository(context)))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun postedProgressComesBackRankedWithTheUsersOwnPosition() = runBlocking {
        val ann = UserDto("ann@example.com", "Ann", null, "google")
        val bob = UserDto("bob@example.com", "Bob", null, "google")
        // Ann is first in but finishes two days (day 2 twice counts once); Bob finishes three.
        for (day in listOf(1, 2, 2)) {
            // The first two arguments stay at 1 and only the day changes; only Ann's posts are
            // checked for success.
            assertTrue(sync.saveCompletedTraining(ann, 1, 1, day).success)
        }
        for (day in 1..3) sync.saveCompletedTraining(bob, 1, 1, day)

        val first = sync.fetchCompletedTrainings(0)
        assertTrue(first.success)
        // Ann posted first but comes second, so the order follows the finished count and not the
        // order of posting.
        assertEquals(listOf("bob@example.com" to 3, "ann@example.com" to 2), first.data.map { it.email to it.finished })
        // The next page is empty, which ends the app's paging.
        assertTrue(sync.fetchCompletedTrainings(1).data.isEmpty())

        val own = sync.syncUserProfile(ann)
        assertTrue(own.success)
        // Ann, second in the ranking above, comes back with position 1 and her two distinct
        // finished days.
        assertEquals(1, own.user!!.position)
        assertEquals(2, own.user!!.finished)
    }

    @Test
    fun aServerThatIsDownFailsTheCall() {
        server.stop()
        assertThrows(IOException::class.java) {
            // runBlocking sits inside the lambda, so the suspend call's exception reaches
            // assertThrows.
            runBlocking { sync.fetchCompletedTrainings(0) }
        }
    }
}
