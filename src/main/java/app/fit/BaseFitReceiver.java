/*
 * Broadcast receiver base whose onReceive ignores every broadcast unless a subclass overrides it.
 */
package app.fit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseFitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
