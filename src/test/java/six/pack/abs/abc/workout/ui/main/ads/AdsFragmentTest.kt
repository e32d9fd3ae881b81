/*
 * Shows AdsFragment as a dialog over a fully set-up MainActivity, whose fragment manager hosts it
 * under the tag "gift". Idling the main looper after show() and after the close click lets each
 * fragment transaction commit. That way the dialog is showing for the header checks and is gone
 * when looked up by tag afterwards. The header must carry exactly one colour span.
 */
package six.pack.abs.abc.workout.ui.main.ads

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.core.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.TrainingApplication
import six.pack.abs.abc.workout.ui.main.MainActivity

/** The gift dialog over the main screen, injected by the app's component: it shows its header and closes. */
@RunWith(RobolectricTestRunner::class)
class AdsFragmentTest {

    @Test
    fun giftDialogShowsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<TrainingApplication>()
        LocaleRepository(app).setLanguage("en")
        UserProfile.getInstance().updateFirstStart(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = AdsFragment()
        fragment.show(activity.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireDialog().isShowing)

        val header = fragment.requireView().findViewById<TextView>(R.id.headerView).text as Spanned
        assertEquals("Watch an ad and get your GIFT", header.toString())
        // single() fails unless exactly one ForegroundColorSpan lies on the header.
        val red = header.getSpans(0, header.length, ForegroundColorSpan::class.java).single()
        // The span must start where "GIFT" starts.
        assertEquals(header.indexOf("GIFT"), header.getSpanStart(red))

        fragment.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup means the close button dismissed the dialog and its removal has run.
        assertNull(activity.supportFragmentManager.findFragmentByTag("gift"))
    }
}
