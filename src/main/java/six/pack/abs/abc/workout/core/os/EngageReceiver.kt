/*
 * Listens for the broadcast sent after this app's package is replaced by an update and then
 * recreates its notification channel; every other broadcast action is ignored.
 */
package six.pack.abs.abc.workout.core.os

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import six.pack.abs.abc.workout.serve.notification.NotificationChannelCreator

class EngageReceiver : BroadcastReceiver() {

    companion object {
        val notificationId = 14141
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            NotificationChannelCreator(context!!).createNotificationChannel()
        }
    }
}
