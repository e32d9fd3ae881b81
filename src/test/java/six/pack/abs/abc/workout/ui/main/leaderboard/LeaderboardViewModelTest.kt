/*
 * Tests LeaderboardViewModel without UI, wired as the app wires it. CompletedTrainingSync and
 * AppConfigProvider share one TrainingApi pointed at a fresh in-process server per test, and
 * UserRepository reads the signed-in account from preferences. awaitItems collects the view
 * model's items flow and idles the main looper until a predicate holds or ten seconds pass. The
 * user's card comes through winnerSubject and is polled the same way. Paging is driven by setPage
 * followed by loadLeaderboard, and stopping the server exercises the failure path.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsManager2
import app.core.AppConfigProvider
import app.core.AppContext
import app.core.AppLinks
import app.core.ContextHolder
import app.core.LocaleRepository
import app.core.UserRepository
import app.training.CompletedTrainingSync
import backend.TrainingApi
import backend.stub.StandInBackendServer
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lannera.trainer.fit.core.UserDto

/** LeaderboardViewModel over CompletedTrainingSync -> TrainingApi -> the in-process stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StandInBackendServer
    private lateinit var api: TrainingApi
    private lateinit var appLinks: AppLinks
    private lateinit var sync: CompletedTrainingSync

    @Before
    fun setUp() {
        AppContext.currentContext = context // as the application does at start
        server = StandInBackendServer.start(0, Files.createTempDirectory("music").toFile())
        api = TrainingApi.create(server.baseUrl())
        appLinks = AppLinks(context, LocaleRepository(context))
        sync = CompletedTrainingSync(api, appLinks)
    }

    @After
    fun tearDown() = server.stop()

    private fun viewModel(): LeaderboardViewModel {
        val locale = LocaleRepository(context)
        val config = AppConfigProvider(api, appLinks, ContextHolder(context), locale, AnalyticsManager2(context, false))
        return LeaderboardViewModel(sync, UserRepository(context, config), appLinks)
    }

    /** Runs the main looper until [done] holds for the latest list (the backend answers on its own threads). */
    private fun LeaderboardViewModel.awaitItems(done: (List<LeaderboardItem>) -> Boolean): List<LeaderboardItem> {
        var latest: List<LeaderboardItem>? = null
        // Dispatchers.Unconfined runs the collector on whichever thread emits, so latest is
        // updated as soon as a list is emitted without another dispatch.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { items.collect { latest = it } }
        val deadline = System.currentTimeMillis() + 10_000
        // Before the first emission latest is null, so the let yields null and the loop keeps
        // waiting.
        while (latest?.let(done) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelling ends this collection so a later awaitItems starts fresh. latest!! throws if
        // no list came within the deadline.
        collector.cancel()
        return latest!!
    }

    @Test
    fun postedProgressShowsInRankOrderWithTheSignedInUsersCard() {
        val ann = UserDto("ann@example.com", "Ann", null, "google")
        val bob = UserDto("bob@example.com", "Bob", null, "google")
        runBlocking {
            // Ann posts two days, Bob three.
            for ((user, days) in listOf(ann to 2, bob to 3)) for (day in 1..days) {
                sync.saveCompletedTraining(user, 1, 1, day)
            }
        }
        // Ann is the signed-in user (the account UserRepository keeps after a sign-in).
        context.getSharedPreferences("_pref_user", Context.MODE_PRIVATE).edit()
            .putString(":pref:email", ann.email).putString(":pref:user:name", ann.displayName)
            .putString(":pref:user:url", "").commit()

        val vm = viewModel()
        // Waiting for a UserItem means the ranking below the winner has arrived, not only the
        // leading rows.
        val items = vm.awaitItems { list -> list.any { it is LeaderboardItem.UserItem } }
        var card: Pair<String, Int>? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (card == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The card can arrive after the list, so winnerSubject is polled separately.
            vm.winnerSubject.value?.let { card = it.email to it.position }
            Thread.sleep(10)
        }

        assertEquals(4, items.size)
        assertEquals(listOf(LeaderboardItem.CommunityItem::class, LeaderboardItem.HeaderItem::class),
            items.take(2).map { it::class })
        assertEquals("Leaderboard", (items[1] as LeaderboardItem.HeaderItem).header)
        val winner = (items[2] as LeaderboardItem.WinnerItem).winner
        assertEquals("bob@example.com" to 3, winner.email to winner.finished)
        val second = items[3] as LeaderboardItem.UserItem
        assertEquals(listOf("ann@example.com", 2, 1, 3),
            listOf(second.user.email, second.user.finished, second.position, second.maxDays))
        assertEquals("ann@example.com" to 1, card)
        assertFalse(vm.isLoadingState())
    }

    @Test
    fun theNextPageContinuesTheRanks() {
        val pageSize = StandInBackendServer.PAGE_SIZE
        runBlocking {
            // 0..pageSize is inclusive, so pageSize + 1 users post one day each and exactly one
            // falls onto the next page.
            for (i in 0..pageSize) sync.saveCompletedTraining(UserDto("u$i@example.com", "U$i", null, "google"), 1, 1, 1)
        }
        val vm = viewModel()
        vm.awaitItems { list -> list.any { it is LeaderboardItem.UserItem } }
        // The first load covered the first page. Page 1 asks for the next one, and its rows are
        // appended.
        vm.setPage(1)
        vm.loadLeaderboard()
        // The community and header rows, the first page, then the next page's one user.
        val last = vm.awaitItems { list -> list.size == 2 + pageSize + 1 && list.last() is LeaderboardItem.UserItem }
            .last() as LeaderboardItem.UserItem
        // Worked case: the first page holds positions 0 to pageSize - 1, so the one extra user,
        // posted last as u$pageSize, lands at position pageSize.
        assertEquals("u$pageSize@example.com" to pageSize, last.user.email to last.position)
    }

    @Test
    fun aServerThatIsDownLeavesAnEmptyListAndNoCard() {
        // Stopping the server before the view model is built makes its first load fail.
        server.stop()
        val vm = viewModel()
        // The loading row goes in first and is taken out again when the call fails.
        assertEquals(emptyList<LeaderboardItem>(), vm.awaitItems { list -> list.none { it is LeaderboardItem.LoadingItem } })
        // After the failure no card is published.
        assertEquals(null, vm.winnerSubject.value)
        // The failed load no longer counts as running, so the next page may be asked for.
        assertFalse(vm.isLoadingState())
    }
}
