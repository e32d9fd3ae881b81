/*
 * Checks that the reminders' notification channel, once deleted, is brought back only by the boot
 * broadcast. A screen-on broadcast is sent first as a control and must leave the channel absent.
 * Each send is followed by idling the main looper, because Robolectric delivers broadcasts to
 * receivers there.
 */
package six.pack.abs.abc.workout.core.os;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boot broadcast, delivered through the manifest, brings the reminders' channel back. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootBroadcastRecreatesReminderChannel() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.deleteNotificationChannel("NoticeChannel");

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Without this idle the broadcast would still be queued, and the assertion would pass even
        // if a receiver reacting to it recreated the channel.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getNotificationChannel("NoticeChannel"));

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.getNotificationChannel("NoticeChannel"));
    }
}
