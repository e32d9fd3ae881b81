/*
 * Recreates the app's notification channel after the device starts up, for both the standard boot
 * broadcast and the quick-boot broadcast.
 */
package six.pack.abs.abc.workout.core.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.serve.notification.NotificationChannelCreator;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches neither string, so nothing happens.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.QUICKBOOT_POWERON")) {
            new NotificationChannelCreator(context).createNotificationChannel();
        }
    }
}
