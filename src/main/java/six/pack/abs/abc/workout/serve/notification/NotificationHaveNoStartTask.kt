/*
 * Shows a one-time nudge three days after install to users who have completed no exercise,
 * greeting them by display name and opening SurveyActivity on tap. scheduleAlarm reads the install
 * time and a shown flag from the "t_app" preferences and arms an alarm. onReceive re-checks both,
 * writes the flag so scheduleAlarm stops arming it, and cancels the alarm. It then counts
 * completed exercises and, only for a count of zero, fetches the name and posts. The injected
 * repositories must be set before onReceive uses them.
 */
package six.pack.abs.abc.workout.serve.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import analytics.TrackerBase
import app.core.App
import app.core.AppContext
import app.core.UserRepository
import exercise.ExerciseRepository
import app.receiver.HaveNoStartTaskReceiver
import app.work.PendingIntentCompat
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import six.pack.abs.abc.workout.R
import six.pack.abs.abc.workout.ui.SurveyActivity
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationHaveNoStartTask : HaveNoStartTaskReceiver() {
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var settings: TrackerBase
    @Inject lateinit var exerciseRepository: ExerciseRepository

    companion object NoStartTaskCompanion {
        /**
         * Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every call,
         * which lets onReceive cancel exactly the alarm that scheduleAlarm set.
         */
        private fun createReceiverIntent(context: Context): PendingIntent {
            val intent = Intent(context, NotificationHaveNoStartTask::class.java)
            return PendingIntentCompat.broadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fun scheduleAlarm() {
            try {
                val me = App
                // Skips scheduling once the notice was handled. It also skips when no install time
                // has been stored, since the alarm time is derived from it.
                if (!me.appContext().getSharedPreferences("t_app", 0).getBoolean(":pref:have_no:start:notification", false)) {
                    if (!me.appContext().getSharedPreferences("t_app", 0).contains(":pref:install:time")) {
                        return
                    }
                    val context = me.appContext()
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = createReceiverIntent(context)
                    val cal = Calendar.getInstance()
                    // Example: an install at noon on day 10 gives an alarm at noon on day 13; if
                    // that moment has already passed, AlarmManager fires it right away.
                    cal.timeInMillis = me.appContext().getSharedPreferences("t_app", 0).getLong(":pref:install:time", 0L);
                    // 3 days after install
                    cal.add(Calendar.DAY_OF_YEAR, 3)

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Below API 23 the alarm repeats daily and inexactly; the cancel in
                        // onReceive stops the repeats after the first delivery.
                        alarmManager.setInexactRepeating(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            AlarmManager.INTERVAL_DAY,
                            intent
                        )
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // On API 31+ nothing is scheduled unless exact alarms are allowed, and
                            // no fallback runs.
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    cal.timeInMillis,
                                    intent
                                )
                            }
                        } else {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                cal.timeInMillis,
                                intent
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null context ends the call before any preference is touched.
        val contextRef = context ?: return
        val me = App
        if (me.appContext().getSharedPreferences("t_app", 0).getBoolean(":pref:have_no:start:notification", false)) {
            return
        }
        if (!me.appContext().getSharedPreferences("t_app", 0).contains(":pref:install:time")) {
            return
        }
        // The shown flag is written before the exercise count is known, so a user who already has
        // completed exercises also never gets this notice later.
        me.appContext().getSharedPreferences("t_app", 0).edit().putBoolean(":pref:have_no:start:notification", true).apply()
        val alarmManager = contextRef.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val sameIntent = createReceiverIntent(contextRef)
        // Cancelling matters for the repeating alarm used below API 23.
        alarmManager.cancel(sameIntent)
        var subscription: Disposable? = null
        // The count is read on the computation scheduler, and a count above zero becomes an error,
        // so a count of zero is the only path to a post. If no count arrives within four seconds,
        // the stream errors and nothing is posted.
        subscription = exerciseRepository.observeCompletedCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .timeout(4, TimeUnit.SECONDS)
            .flatMapSingle { userDone ->
                if (userDone == 0) {
                    // A failing display-name lookup becomes an empty name, which postNotification
                    // turns into a title without a name.
                    userRepository.observeDisplayName()
                        .onErrorResumeNext { _: Throwable -> Single.just("") }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            postNotification(contextRef, it)
                        }
                        .doOnError {
                            postNotification(contextRef, "")
                        }
                } else {
                    return@flatMapSingle Single.error<String>(IllegalStateException("LANG"))

                }
            }
            .subscribe({
                // Both outcomes dispose the chain, so it ends after its first result or error.
                subscription?.dispose()
            }, {
                subscription?.dispose()
            })
    }

    /**
     * Ensures the channel exists, then posts under fixed id 2112, so a second post replaces the
     * first. Sound, priority, lights and vibration set on the builder apply on devices below API
     * 26, where there are no channels.
     */
    private fun postNotification(context: Context, userName: String) {
        val creator = NotificationChannelCreator(context)
        creator.createNotificationChannel()
        val soundUri = Uri.parse(String.format(Locale.US,
            "android.resource://%s/", context.packageName) + R.raw.fat)
        val subject = AppContext.getString(R.string.notification_havenostart_body)
        // The title is the greeting alone for a blank or all-space name, and otherwise
        // "<greeting>, <name>"; with a greeting of Hello and the name Anna it reads "Hello, Anna".
        val builder = NotificationCompat.Builder(context, "NoticeChannel")
            .setContentTitle(AppContext.getString(R.string.label_hello) + if (userName.trim().isNotEmpty()) ", $userName" else "")
            .setContentText(subject)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_women_notification_icon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(subject))
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            // 2 is NotificationCompat.DEFAULT_VIBRATE.
            builder.setDefaults(2)
        }
        // 2 is NotificationCompat.PRIORITY_MAX.
        builder.setPriority(2)
        // -65536 is 0xFFFF0000, opaque red, flashing 500 ms on and 2000 ms off.
        builder.setLights(-65536, 500, 2000)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        val resultIntent = Intent(context, SurveyActivity::class.java)
        // The body tap and the single action button share this PendingIntent, and both open
        // SurveyActivity.
        val actionIntent = PendingIntentCompat.activity(context, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(actionIntent)
        builder.addAction(0, AppContext.getString(R.string.button_apply), actionIntent)
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(2112, builder.build())
    }
}
