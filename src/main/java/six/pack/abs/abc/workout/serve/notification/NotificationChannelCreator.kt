/*
 * Registers the single high-importance channel "NoticeChannel", which every reminder in this
 * package posts to. The channel gets a custom raw sound, a red light, vibration when permitted and
 * private lock-screen visibility. Each notifier builds an instance and calls
 * createNotificationChannel before it posts. The companion's rescheduleAll re-arms the weight,
 * no-start and daily workout alarms in one pass.
 */
package six.pack.abs.abc.workout.serve.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import app.core.App
import app.core.AppContext
import app.core.UserProfile
import androidx.core.content.ContextCompat
import six.pack.abs.abc.workout.R
import java.util.Locale

class NotificationChannelCreator(private val context: Context){

    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = AppContext.getString(R.string.notification_notice_channel_name)
            val description = AppContext.getString(R.string.notification_notice_channel_description)
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            // The id must match the string each notifier passes to NotificationCompat.Builder, so
            // that their notifications on API 26+ take this channel's settings.
            val channel = NotificationChannel("NoticeChannel", name, importance)
            channel.description = description

            val soundUri = Uri.parse(String.format(Locale.US,
                "android.resource://%s/", context.packageName) + R.raw.fat)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build()
            channel.setSound(soundUri, audioAttributes)
            channel.lightColor = Color.RED

            // Vibration is enabled only when the VIBRATE permission is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                channel.enableVibration(true)
            }

            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)

            // getSystemService may return null; the safe call then creates no channel and the
            // method ends quietly.
            notificationManager?.createNotificationChannel(channel)
        }
    }


    companion object ChannelCreatorCompanion {
        /**
         * A repeated call does not stack alarms, because each scheduler reuses one equal
         * PendingIntent and AlarmManager replaces an alarm set with an equal one. An exception
         * thrown here stops the remaining steps and is dropped.
         */
        fun rescheduleAll() {
            try {
                NotificationWeightTracker.WeightTrackerCompanion.scheduleDailyAlarm()
                NotificationHaveNoStartTask.NoStartTaskCompanion.scheduleAlarm()
                val context = App.appContext()
                // The daily workout reminder takes its time from the profile's hydrationHour and
                // hydrationMinute.
                NotificationWorkoutTask.WorkoutTaskCompanion.scheduleDailyAt(
                    context,
                    UserProfile.getInstance().hydrationHour,
                    UserProfile.getInstance().hydrationMinute
                )
            }catch (e : Exception){
                // ignore
            }
        }
    }
}
