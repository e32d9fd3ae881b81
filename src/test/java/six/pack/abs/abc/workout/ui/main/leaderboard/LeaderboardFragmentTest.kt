/*
 * Runs the community tab against an in-process server started by StandInBackendServer with port 0.
 * The BackendUrlResources shadow answers R.string.backend_url with that server's address. Every
 * other id goes to the real Resources method through a Robolectric reflector marked @Direct, which
 * calls past the shadow instead of back into it. setUp must set the url before the activity is
 * built, and tearDown clears it so other tests see the real string. Progress is posted through
 * CompletedTrainingSync and the signed-in account is written to "_pref_user" before the screen
 * opens.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.AppLinks
import app.core.LocaleRepository
import app.core.UserProfile
import app.training.CompletedTrainingSync
import backend.TrainingApi
import backend.stub.StandInBackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import ru.lannera.trainer.fit.core.UserDto
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.main.MainActivity

/** The community tab of MainActivity: the leaderboard the app reads from the (stand-in) backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LeaderboardFragmentTest.BackendUrlResources::class])
class LeaderboardFragmentTest {
    /** Answers R.string.backend_url with the in-process server's address, so the component's api reaches it. */
    @Implements(Resources::class)
    class BackendUrlResources : ShadowResources() {
        /**
         * The Resources instance this shadow stands over, needed to forward ids to its real
         * getText.
         */
        @RealObject private lateinit var real: Resources

        /**
         * takeIf yields null for any other id, and also for backend_url while url is null. In both
         * cases the elvis falls through to the real lookup.
         */
        @Implementation
        protected fun getText(id: Int): CharSequence =
            url.takeIf { id == R.string.backend_url } ?: reflector(Real::class.java, real).getText(id)

        /**
         * Declares the real getText so the reflector can reach it.
         */
        @ForType(Resources::class)
        interface Real {
            @Direct
            fun getText(id: Int): CharSequence
        }

        companion object {
            /**
             * Kept in the companion so every shadow instance sees the address that setUp stores.
             */
            var url: String? = null
        }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StandInBackendServer

    @Before
    fun setUp() {
        server = StandInBackendServer.start(0, Files.createTempDirectory("music").toFile())
        BackendUrlResources.url = server.baseUrl()
    }

    @After
    fun tearDown() {
        BackendUrlResources.url = null
        server.stop()
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun communityTabShowsTheLinksTheRankingAndTheSignedInUsersCard() {
        // Bob has finished three days and Ann two; Ann is signed in.
        val appLinks = AppLinks(context, LocaleRepository(context))
        val api = TrainingApi.create(server.baseUrl())
        runBlocking {
            // Posts one completed training per day from 1 to n for each account, so one account
            // ends with three days and the other with two.
            for ((email, days) in listOf("bob@example.com" to 3, "ann@example.com" to 2)) for (day in 1..days) {
                CompletedTrainingSync(api, appLinks).saveCompletedTraining(UserDto(email, "", null, "google"), 1, 1, day)
            }
        }
        // These three keys under "_pref_user" are what the app reads as the signed-in account;
        // commit writes them before the activity starts.
        context.getSharedPreferences("_pref_user", Context.MODE_PRIVATE).edit()
            .putString(":pref:email", "ann@example.com").putString(":pref:user:name", "Ann Lee")
            .putString(":pref:user:url", "").commit()
        LocaleRepository(context).setLanguage("en")
        UserProfile.getInstance().updateFirstStart(false)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting menu_bottom_loose switches to the leaderboard, and idling runs the switch.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.menu_bottom_loose
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0]
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val card = view.findViewById<View>(R.id.bottomLayoutView)
        // The backend answers on other threads, so the loop idles and sleeps for up to ten seconds
        // until four rows exist and the card is visible.
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter!!.itemCount < 4 || card.visibility != View.VISIBLE) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs anything posted by the final answer before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Four rows: links, header, the winner and the second user.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
        assertEquals("Leaderboard", list.row(1).text(R.id.headerLabel))
        // The winner's row, then Ann's: no names are posted, so both read "Unknown".
        assertEquals(listOf("1", "Unknown", "3"), listOf(R.id.badgeLabel, R.id.nameLabel, R.id.passedLabel).map { list.row(2).text(it) })
        // The winner's row shows the bare count "3", while other rows use the "2 days" form.
        assertEquals(listOf("2", "Unknown", "2 days"), listOf(R.id.badgeLabel, R.id.nameLabel, R.id.passedLabel).map { list.row(3).text(it) })
        // Ann's own card at the bottom, with her days from the backend.
        assertEquals("2 days", card.text(R.id.passedActivityLabel))

        // Row 0 is the links row. Its icon must start a VIEW intent for appLinks.telegramUrl.
        list.row(0).findViewById<View>(R.id.telegramIconView).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to appLinks.telegramUrl, opened.action to opened.dataString)
    }
}
