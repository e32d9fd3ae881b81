/*
 * Arms the weight reminder's daily alarm with the tracker enabled. It then reads back the intent
 * saved in the alarm's PendingIntent and delivers it straight to a new NotificationWeightTracker.
 * With the tracker on, exactly one notification is posted, and its tap intent targets
 * WeightActivity. After the notifications are cleared and the tracker is turned off, the same
 * intent posts nothing.
 */
package six.pack.abs.abc.workout.serve.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.core.UserProfile;
import six.pack.abs.abc.workout.ui.weight.WeightActivity;

/** The weight reminder's daily alarm, delivered to its receiver, posts the reminder only while it is on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWeightTrackerTest {

    @Test
    public void theAlarmPostsAReminderThatOpensTheWeightScreenOnlyWhileItIsOn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // The shadow reports exact alarms as permitted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The tracker is enabled before the alarm is scheduled.
        UserProfile.Companion.getInstance().setWeightTrackerEnabled(true);
        NotificationWeightTracker.WeightTrackerCompanion.scheduleDailyAlarm();
        // The shadow of the alarm's PendingIntent gives back the intent it would broadcast, so the
        // receiver gets what the alarm would deliver.
        Intent alarm = shadowOf(shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation).getSavedIntent();

        // onReceive is called directly, without waiting for the alarm time.
        new NotificationWeightTracker().onReceive(context, alarm);

        // Exactly one notification is posted.
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        // The intent saved in the notification's tap PendingIntent.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(WeightActivity.class.getName(), tap.getComponent().getClassName());

        // Clears the list so the second check starts empty.
        notifications.cancelAll();
        UserProfile.Companion.getInstance().setWeightTrackerEnabled(false);
        // Same alarm intent, but the tracker is now off.
        new NotificationWeightTracker().onReceive(context, alarm);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
