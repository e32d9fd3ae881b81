package six.pack.abs.abc.workout.serve.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * "Delay half an hour" action of the workout reminder: removes the shown reminder (id 6461) and
 * sets a one-shot reminder 30 minutes from now, under request code 2 so the daily alarm (code 0)
 * and the hour delay (code 1) stay.
 */
class NotificationDelayHalfHourTask : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(6461)
        NotificationWorkoutTask.scheduleAfterMillis(context, 30 * 60 * 1000, 2)
    }
}
