/*
 * Reports whether Google Play services can be used with the given context.
 */
package messaging;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlayServicesUtil {
    public static final boolean isPlayServicesAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only a result of 0 from the availability check counts as available, and every other
        // result code returns false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}
