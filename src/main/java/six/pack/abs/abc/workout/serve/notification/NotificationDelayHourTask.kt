package six.pack.abs.abc.workout.serve.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * "Delay an hour" action of the workout reminder: removes the shown reminder (id 6461) and sets a
 * one-shot reminder an hour from now, under request code 1 so the daily alarm (code 0) stays.
 */
class NotificationDelayHourTask : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(6461)
        NotificationWorkoutTask.scheduleAfterMillis(context, 60 * 60 * 1000, 1)
    }
}
