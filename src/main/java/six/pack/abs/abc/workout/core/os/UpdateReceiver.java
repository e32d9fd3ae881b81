/*
 * After the app package is replaced, makes sure the app singleton is initialized and then
 * recreates the notification channel.
 */
package six.pack.abs.abc.workout.core.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.core.App;
import six.pack.abs.abc.workout.serve.notification.NotificationChannelCreator;

public final class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.PACKAGE_REPLACED")) {

            App companion = App.INSTANCE;
            // Initialization runs only if it has not happened yet in this process. It uses the
            // application context because the receiver's own context is valid only for this call.
            if (!companion.isInitialized()) {
                // A null context fails here with an exception instead of failing later inside
                // initialization.
                Intrinsics.checkNotNull(context);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                companion.initialize(applicationContext);
            }
            new NotificationChannelCreator(context).createNotificationChannel();
        }
    }
}
