/*
 * On any broadcast it receives, calls NotificationChannelCreator's rescheduleAll() without reading
 * the context or intent.
 */
package six.pack.abs.abc.workout.serve.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageReplacedReceived extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationChannelCreator.ChannelCreatorCompanion.rescheduleAll();
    }
}
