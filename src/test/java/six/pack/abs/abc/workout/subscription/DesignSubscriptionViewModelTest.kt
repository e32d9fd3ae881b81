/*
 * Exercises the paywall's view model and the ad providers over a shared PayrollRepository. A plain
 * AppCompatActivity supplies the resources and the launch context. The view model, the ads view
 * model and both ad providers read the same paid flag. One test forces that flag on through
 * setPaidForTests, and the After hook turns it off again, so each test starts unpaid.
 */
package six.pack.abs.abc.workout.subscription

import androidx.appcompat.app.AppCompatActivity
import app.core.LocaleRepository
import billing.PurchaseFlowResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payroll.PayrollRepository
import six.pack.abs.abc.workout.ui.main.ads.AdsViewModel
import weight.watcher.ppm.AdsViewProvider
import weight.watcher.ppm.BannerAdProvider

/** The paywall over the stand-in store: its product, an unpaid purchase, and the ad slots. */
@RunWith(RobolectricTestRunner::class)
class DesignSubscriptionViewModelTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val payroll = PayrollRepository()
    private val viewModel = DesignSubscriptionViewModel(LocaleRepository(activity), payroll)
    private val ads = AdsViewModel(payroll)

    /**
     * The paid flag is set on the class rather than on one instance, so it outlives each test and
     * is cleared after every one.
     */
    @After
    fun tearDown() = PayrollRepository.setPaidForTests(false)

    @Test
    fun showsTheProductAndAnUnpaidPurchaseKeepsTheAdSlots() = runBlocking {
        val details = viewModel.getDetails()
        // The text DesignSubscriptionFragment puts in thenPriceLabel.
        assertEquals("Then $4.99 per month", activity.getString(details.product.priceFormatId(), details.price))
        assertEquals("Go Pro Now", viewModel.getLocalizedText(texts.SubscriptionTextKey))

        // With the store unpaid, the flow ends in Failure. The subscription stays off and both ad
        // slots still emit a view.
        val result = viewModel.launchSubscriptionFlow(activity)
        assertTrue(result is PurchaseFlowResult.Failure)
        assertFalse(ads.isSubscribed())
        assertNotNull(BannerAdProvider(activity).getBannerView().first())
        assertNotNull(AdsViewProvider(activity).viewFlow().first())
    }

    @Test
    fun adSlotsHideOncePaid() = runBlocking {
        PayrollRepository.setPaidForTests(true)
        assertTrue(ads.isSubscribed())
        assertNull(BannerAdProvider(activity).getBannerView().first())
        assertNull(AdsViewProvider(activity).viewFlow().first())
    }
}
