/*
 * Posts a daily weight reminder on the shared channel. scheduleDailyAlarm arms one alarm for the
 * next occurrence of the profile's hydrationTrackerHour and hydrationTrackerMinute. It is also
 * called from rescheduleAll in NotificationChannelCreator. Because onReceive checks
 * weightTrackerEnabled again at fire time, switching the tracker off after scheduling suppresses
 * the post.
 */
package six.pack.abs.abc.workout.serve.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.App
import app.core.AppContext
import app.core.UserProfile
import app.receiver.WeightTrackerReceiver
import app.work.PendingIntentCompat
import java.util.Calendar
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.weight.WeightActivity

/**
 * Alarm receiver set for the hydration tracker hour and minute. onReceive posts the weight reminder,
 * whose tap opens the weight screen, unless the weight tracker is disabled.
 */
class NotificationWeightTracker : WeightTrackerReceiver() {

    companion object WeightTrackerCompanion {
        fun scheduleDailyAlarm() {
            try {
                val me = App
                // Nothing is scheduled while the weight tracker is off.
                if (!UserProfile.getInstance().weightTrackerEnabled) {
                    return
                }
                val context = me.appContext()
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, NotificationWeightTracker::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT gives an equal PendingIntent on every
                // call, so rescheduling replaces the pending alarm rather than adding one.
                val sameIntent = PendingIntentCompat.broadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Set the alarm to start at time
                val cal = Calendar.getInstance()
                val hour = UserProfile.getInstance().hydrationTrackerHour
                val minute = UserProfile.getInstance().hydrationTrackerMinute

                // Picks today or tomorrow for a target of 9:05: at 14:30 the hour is past, so
                // tomorrow; at 9:10 the hour matches and the minute is past, so tomorrow; at
                // exactly 9:05 also tomorrow; at 8:50, today.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > hour) {
                    // fire in tomorrow
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour) {
                    // this time is past - fire from tomorrow
                    if (Calendar.getInstance().get(Calendar.MINUTE) >= minute) {
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                    }
                }
                // Seconds and milliseconds are zeroed so the alarm lands on the minute; otherwise
                // the current seconds would carry over into the trigger time.
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.SECOND, 0)

                // Below API 23 the alarm repeats each day from that time; from API 23 on it is a
                // single exact alarm.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarmManager.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        cal.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        sameIntent
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On API 31+ without exact-alarm permission, nothing is scheduled.
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                cal.timeInMillis,
                                sameIntent
                            )
                        }
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            sameIntent
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context ?: return
        val userProfile = UserProfile.getInstance()
        if (!userProfile.weightTrackerEnabled) {
            return
        }
        // Creates the channel before posting, so the reminder on API 26+ has its channel even when
        // this is the first post.
        NotificationChannelCreator(context).createNotificationChannel()
        // Tapping opens WeightActivity, and auto-cancel removes the notice after the tap.
        val tap = PendingIntentCompat.activity(context, 0, Intent(context, WeightActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, "NoticeChannel")
            .setContentTitle(AppContext.getString(R.string.notification_weight_title))
            .setContentText(AppContext.getString(R.string.notification_weight_body))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_women_notification_icon)
            .setContentIntent(tap)
        // Fixed id 6462, apart from the workout reminder's 6461, so each replaces only its own.
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(6462, builder.build())
    }


}
