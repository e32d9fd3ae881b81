/*
 * Checks when NotificationHaveNoStartTask's scheduleAlarm arms its reminder. It reads the install
 * time and the sent flag from the "t_app" preferences, and reads the alarm back from Robolectric's
 * shadow AlarmManager. setUp removes the install time and cancels every scheduled alarm, so each
 * test starts with neither. Exact alarms are permitted in the shadow.
 */
package six.pack.abs.abc.workout.serve.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.core.App;

@RunWith(RobolectricTestRunner.class)
public class NotificationHaveNoStartTaskTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        App.INSTANCE.initialize(context);
        // The shadow reports exact alarms as permitted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        prefs = context.getSharedPreferences("t_app", Context.MODE_PRIVATE);
        // The application's start records the install time and arms the reminders: start without them.
        prefs.edit().remove(":pref:install:time").commit();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Cancels, one by one, each alarm already scheduled.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
    }

    /**
     * Returns the earliest pending alarm without removing it, or null if there is none.
     */
    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    @Test
    public void reminderIsSetThreeDaysAfterInstall() {
        // The install time is now.
        Calendar install = Calendar.getInstance();
        prefs.edit().putLong(":pref:install:time", install.getTimeInMillis()).commit();

        NotificationHaveNoStartTask.NoStartTaskCompanion.scheduleAlarm();

        // Adding 3 to DAY_OF_YEAR keeps the wall-clock time and moves the date on by three days.
        // The alarm must match that to the millisecond.
        install.add(Calendar.DAY_OF_YEAR, 3);
        assertEquals(install.getTimeInMillis(), nextAlarm().getTriggerAtMs());
    }

    @Test
    public void noReminderOnceSentOrWithoutInstallTime() {
        // The install time was removed in setUp, so no alarm is set.
        NotificationHaveNoStartTask.NoStartTaskCompanion.scheduleAlarm();
        assertNull(nextAlarm());

        // An install time is present, but the sent flag is raised, so still no alarm.
        prefs.edit().putLong(":pref:install:time", System.currentTimeMillis())
                .putBoolean(":pref:have_no:start:notification", true).commit();
        NotificationHaveNoStartTask.NoStartTaskCompanion.scheduleAlarm();
        assertNull(nextAlarm());
    }
}
