package startup

import android.content.Context
import six.pack.abs.abc.workout.serve.notification.NotificationChannelCreator

/**
 * Work the application does once per start in its main process: the reminders' alarms are
 * one-shot, so they are armed again here.
 */
object StartupTasks {
    fun run(context: Context) {
        NotificationChannelCreator.rescheduleAll()
    }
}
