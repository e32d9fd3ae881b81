/*
 * Follows the no-start reminder from its broadcast to the survey screen. Sending the receiver's
 * intent makes it post notification 2112. Its content PendingIntent is unwrapped through
 * Robolectric's shadow and used to launch SurveyActivity. The test then checks that the activity's
 * WebView loaded the survey form URL that AppLinks builds for the current language, and that
 * JavaScript is on.
 */
package six.pack.abs.abc.workout.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppLinks;
import app.core.LocaleRepository;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.serve.notification.NotificationHaveNoStartTask;

/** The survey as the no-start reminder opens it: the notification's intent starts the form's WebView. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    @Test
    public void theNoStartReminderOpensTheSurveyForm() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // The activity and the expected URL both resolve against this stored language.
        new LocaleRepository(context).setLanguage("en");
        // The reminder's alarm fires for a user with no workout done (the application's start
        // recorded the install time).
        context.sendBroadcast(new Intent(context, NotificationHaveNoStartTask.class));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification reminder = null;
        // The notification appears only after queued work runs, so the loop drains the main looper
        // and polls for id 2112 for up to 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (reminder == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            reminder = shadowOf(notifications).getNotification(2112);
            Thread.sleep(10);
        }

        // getSavedIntent gives the Intent that the PendingIntent wraps, so the activity starts as
        // a tap on the notification would start it.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, opens).setup().get();

        WebView form = survey.findViewById(R.id.webView);
        assertEquals(new AppLinks(context, new LocaleRepository(context)).getSurveyFormUrl(),
                shadowOf(form).getLastLoadedUrl());
        assertEquals(true, form.getSettings().getJavaScriptEnabled());
    }
}
