package weight.watcher.ppm

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payroll.PayrollRepository
import six.pack.abs.abc.workout.R

/**
 * STAND-IN ad card: no ad network is built here, so the card is a plain labelled slot that loads
 * nothing. viewFlow emits the same card while the premium subscription is not bought and null once
 * it is (the slot hides), following the premium state.
 */
class AdsViewProvider(private val activity: Activity) {

    private val cardView: View by lazy {
        TextView(activity).apply { setText(R.string.ad_slot_label) }
    }

    fun viewFlow(): Flow<View?> =
        PayrollRepository().subscription.map { subscribed -> if (subscribed) null else cardView }
}
