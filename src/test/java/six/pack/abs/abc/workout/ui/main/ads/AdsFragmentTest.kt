package six.pack.abs.abc.workout.ui.main.ads

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import six.pack.abs.abc.workout.R

/** The gift dialog: it opens with its interstitial stand-in, shows its header and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdsFragmentTest.HostApplication::class)
class AdsFragmentTest {

    @Test
    fun giftDialogShowsAndCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AdsFragment()
        fragment.show(activity.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireDialog().isShowing)

        val header = fragment.requireView().findViewById<TextView>(R.id.headerView).text as Spanned
        assertEquals("Watch an ad and get your GIFT", header.toString())
        val red = header.getSpans(0, header.length, ForegroundColorSpan::class.java).single()
        assertEquals(header.indexOf("GIFT"), header.getSpanStart(red))

        fragment.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("gift"))
    }

    /** Stands for the app's component until the lead's exists: Hilt fragments read this flag from it. */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = AppComponent
    }

    private object AppComponent : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    /** The host's component hands out a fragment component that injects nothing, as AdsFragment has no fields to fill. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = HostComponent
    }

    private object HostComponent : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = AdsComponent
        }
    }

    private object AdsComponent : FragmentComponent, GeneratedComponent, AdsFragmentInjector {
        override fun injectAdsFragment(fragment: AdsFragment) {}
    }
}
