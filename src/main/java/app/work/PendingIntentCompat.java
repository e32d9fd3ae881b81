/*
 * Wraps PendingIntent.getActivity and getBroadcast. On API level 31 and higher, FLAG_IMMUTABLE is
 * added to the caller's flags; on lower levels the flags pass through unchanged. Both methods
 * reject a null context or intent and fail rather than return null.
 */
package app.work;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class PendingIntentCompat {
    public static final PendingIntent activity(Context context, int requestCode, Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PendingIntent activity;
        // From API 31 a PendingIntent must state its mutability, so OR-ing FLAG_IMMUTABLE lets
        // callers pass flags of 0 and still make a valid request.
        if (Build.VERSION.SDK_INT >= 31) {
            activity = PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            // The platform call can return null when FLAG_NO_CREATE is set and no matching intent
            // exists; checkNotNull throws in that case.
            Intrinsics.checkNotNull(activity);
        } else {
            activity = PendingIntent.getActivity(context, requestCode, intent, flags);
            Intrinsics.checkNotNull(activity);
        }
        return activity;
    }

    public static final PendingIntent broadcast(Context context, int requestCode, Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PendingIntent broadcast;
        if (Build.VERSION.SDK_INT >= 31) {
            broadcast = PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            Intrinsics.checkNotNull(broadcast);
        } else {
            broadcast = PendingIntent.getBroadcast(context, requestCode, intent, flags);
            Intrinsics.checkNotNull(broadcast);
        }
        return broadcast;
    }
}
