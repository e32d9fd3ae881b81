package weight.watcher.ppm

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payroll.PayrollRepository
import six.pack.abs.abc.workout.R

/**
 * STAND-IN banner ad: no ad network is built here, so the banner is a plain labelled slot that
 * loads nothing. getBannerView emits it while the premium subscription is not bought and null once
 * it is (the slot hides), following the premium state.
 */
class BannerAdProvider(private val activity: Activity) {

    private val bannerView: View by lazy {
        TextView(activity).apply { setText(R.string.ad_slot_label) }
    }

    fun getBannerView(): Flow<View?> =
        PayrollRepository().subscription.map { subscribed -> if (subscribed) null else bannerView }
}
