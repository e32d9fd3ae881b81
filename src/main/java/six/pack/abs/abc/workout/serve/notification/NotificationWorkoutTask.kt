/*
 * Posts the daily workout reminder, with the trainer image, a greeting by first name and buttons
 * to delay by an hour, delay by half an hour or start. The companion arms the alarm either at a
 * daily time (scheduleDailyAt) or after a delay within the current day (scheduleAfterMillis).
 * onReceive checks the profile, then uses goAsync to wait for the image load and the display name
 * before buildWorkoutNotification posts under a fixed id. Every alarm here targets this same
 * receiver class, so two schedules with an equal request code replace each other.
 */
package six.pack.abs.abc.workout.serve.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.AppContext
import app.core.UserRepository
import app.core.UserProfile
import app.fit.DateUtils
import app.receiver.WorkoutTaskReceiver
import app.work.PendingIntentCompat
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.main.MainActivity
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationWorkoutTask : WorkoutTaskReceiver() {
    @Inject
    lateinit var userRepository: UserRepository
    /**
     * Held so the result callbacks can dispose the combined stream they belong to.
     */
    private var subscription: Disposable? = null

    companion object WorkoutTaskCompanion {
        /**
         * Arms one alarm afterMillis from now under the given requestCode. Distinct codes keep
         * separate alarms, while code 0 shares the PendingIntent of scheduleDailyAt and replaces
         * that alarm.
         */
        fun scheduleAfterMillis(context: Context, afterMillis: Int, requestCode: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationWorkoutTask::class.java)
            val sameIntent = PendingIntentCompat.broadcast(context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            // Set the alarm to start at time
            val cal = Calendar.getInstance()
            cal.add(Calendar.MILLISECOND, afterMillis)

            // start workout in same day
            val dayOfYear = cal.get(Calendar.DAY_OF_YEAR)
            // Delays that cross midnight are dropped: at 23:40, a delay of 1,800,000 ms (30
            // minutes) lands on the next day, so nothing is scheduled. As an Int, afterMillis tops
            // out near 24.8 days.
            if (dayOfYear != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                return
            }
            // Only the AlarmManager calls are guarded; an exception from getSystemService or the
            // cast above reaches the caller.
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // set, unlike setExact, lets the system shift delivery on API 19 and later.
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        cal.timeInMillis,
                        sameIntent
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, cal.timeInMillis,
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


        fun scheduleDailyAt(context: Context, hour: Int, minute: Int) {
            try {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, NotificationWorkoutTask::class.java)
                val sameIntent = PendingIntentCompat.broadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Set the alarm to start at time
                val cal = Calendar.getInstance()
                // The same choice as the weight tracker: at 20:15 with a target of 20:00, the hour
                // matches and the minute is past, so the alarm goes to 20:00 tomorrow.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > hour) {
                    // fire in tomorrow
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour) {
                    // this time is past - fire from tomorrow
                    if (Calendar.getInstance().get(Calendar.MINUTE) >= minute) {
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                    }
                }
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.SECOND, 0)
                // Every branch arms one alarm, not a repeating one, so another call is needed to
                // cover the next day.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        cal.timeInMillis,
                        sameIntent
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On API 31+ without exact-alarm permission, no alarm is set.
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, cal.timeInMillis,
                                sameIntent
                            )
                        }
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP, cal.timeInMillis,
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
        val contextRef = context ?: return
        val userProfile = UserProfile.getInstance()
        // Gated on hydrationEnabled, and also skipped whenever DateUtils.INSTANCE.isToday()
        // returns true.
        if (!userProfile.hydrationEnabled) {
            return
        }
        if (DateUtils.INSTANCE.isToday()) {
            return
        }
        // A failing name lookup becomes an empty string, which leads to the plain greeting.
        val useName = userRepository.observeDisplayName()
            .subscribeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { _: Throwable -> Single.just("") }
            .toObservable()
        // Glide's submit returns a Future, and fromFuture blocks its subscriber thread until the
        // circle-cropped bitmap is ready, so it is subscribed on the computation scheduler.
        val bitmapObservable = Observable.fromFuture(
            Glide.with(contextRef)
                .asBitmap()
                .load(R.drawable.victoria_trainer).circleCrop()
                .submit()
        ).subscribeOn(Schedulers.computation())
        // The pair arrives after onReceive returns, so the broadcast is kept going until it is
        // posted or the error path runs.
        val pendingResult = goAsync()
        // combineLatest emits once both sources have produced a value, here the one bitmap and the
        // one name. The five-second timeout turns a slow load into the error path, which posts
        // nothing.
        subscription = Observable
            .combineLatest(bitmapObservable, useName,
                BiFunction<Bitmap, String, Pair<Bitmap, String>> { t1, t2 -> Pair(t1, t2) })
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(5, TimeUnit.SECONDS) // something wrong, should not be blocked
            .subscribe({
                // Disposing after the first pair keeps any later emission from posting again, and
                // finish releases the broadcast held by goAsync.
                buildWorkoutNotification(contextRef, it.second, it.first)
                subscription?.dispose()
                pendingResult?.finish()
            }, {
                subscription?.dispose()
                pendingResult?.finish()
            })
    }

    /**
     * Ensures the channel exists, then builds the reminder and posts it under id 6461, so a newer
     * reminder replaces an older one.
     */
    private fun buildWorkoutNotification(context: Context, name: String, bitmap: Bitmap) {
        val creator = NotificationChannelCreator(context)
        creator.createNotificationChannel()
        val soundUri = Uri.parse(String.format(Locale.US,
            "android.resource://%s/", context.packageName) + R.raw.fat)
        val builder = NotificationCompat.Builder(context, "NoticeChannel")
        // Takes the first space-separated word, so "Anna Maria" gives "Anna". A name that starts
        // with a space yields an empty first word and falls back to the plain greeting.
        val tmp = if (name.isNotEmpty()) {
            val parts = name.split(" ")
            if (parts.isNotEmpty()) {
                parts.first()
            } else {
                name
            }
        } else {
            ""
        }
        val title = if (tmp.isNotEmpty()) {
            // The greeting is lowercased and its first letter title-cased, so "HELLO" and "hello"
            // both become "Hello", giving "Anna, Hello".
            tmp + ", " + AppContext.getString(R.string.label_hello).lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        } else {
            AppContext.getString(R.string.label_hello)
        }
        builder.setContentTitle(title)
            .setContentText(AppContext.getString(R.string.notification_workout_body))
            .setSound(soundUri)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_women_notification_icon)
            .setLargeIcon(bitmap)
            .setStyle(NotificationCompat.BigTextStyle().bigText(AppContext.getString(R.string.notification_workout_body)))
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE)
            == PackageManager.PERMISSION_GRANTED) {
            // 2 is NotificationCompat.DEFAULT_VIBRATE, and priority 1 below is PRIORITY_HIGH.
            // These, the sound and the red light (-65536 is 0xFFFF0000) apply on devices below API
            // 26.
            builder.setDefaults(2)
        }
        builder.setPriority(1)
        builder.setLights(-65536, 500, 2000)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        val resultIntent = Intent(context, MainActivity::class.java)
        // Adds the boolean extra to the launch intent; the same PendingIntent backs both the body
        // tap and the get-started button.
        resultIntent.putExtra(":workout:notification", true)
        val actionIntent = PendingIntentCompat.activity(context, 0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        val delayHour = Intent(context, NotificationDelayHourTask::class.java)
        // Both delay intents use request code 0 but target different receiver classes, so their
        // PendingIntents stay distinct.
        val delayHourIntent = PendingIntentCompat.broadcast(context, 0,
            delayHour,
            PendingIntent.FLAG_UPDATE_CURRENT)
        builder.addAction(0,
            AppContext.getString(R.string.button_add_delay_hour),
            delayHourIntent)
        // delay halfhour
        val delayHalfHour = Intent(context, NotificationDelayHalfHourTask::class.java)
        val delayHalfHourIntent = PendingIntentCompat.broadcast(context, 0,
            delayHalfHour,
            PendingIntent.FLAG_UPDATE_CURRENT)
        builder.addAction(0,
            AppContext.getString(R.string.button_add_delayhalfour),
            delayHalfHourIntent)

        // get started
        builder.addAction(0,
            AppContext.getString(R.string.button_get_started),
            actionIntent)
        builder.setContentIntent(actionIntent)
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(6461, builder.build())
    }
}
