/*
 * Checks that scheduling the daily reminder through the task's companion leaves one alarm on the
 * platform AlarmManager, as Robolectric's shadow records it, set to the chosen hour and minute
 * with zero seconds, later than now and less than a day away.
 */
package six.pack.abs.abc.workout.serve.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkoutTaskTest {

    @Test
    public void dailyReminderIsSetForTheChosenTimeWithinADay() {
        Context context = ApplicationProvider.getApplicationContext();
        // Grants the exact-alarm permission in the shadow before scheduling.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long now = System.currentTimeMillis();
        // Two hours ahead wraps past midnight: at 22:40 this gives hour 0, so the trigger must
        // roll over to tomorrow.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;

        NotificationWorkoutTask.WorkoutTaskCompanion.scheduleDailyAt(context, hour, 15);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        // Whether the time falls later today or, after wrapping, early tomorrow, it must be
        // strictly after now and within 24 hours.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() - now < 24L * 60 * 60 * 1000);
    }
}
