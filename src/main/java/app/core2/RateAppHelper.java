/*
 * Decides whether to ask for an app rating, using counters in a private SharedPreferences file.
 * Each shouldShowRate call counts one launch and records the first-launch time once. It returns
 * true from the third counted call on, until setRated stores true. setShareDone writes a separate
 * share flag to the same file.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppHelper {

    /**
     * Number of counted calls after which shouldShowRate starts returning true.
     */
    private static final int APP_LAUNCH_COUNT = 3;

    public static final RateAppHelper INSTANCE = new RateAppHelper();

    private RateAppHelper() {
        super();
    }

    /**
     * Every call that is not short-circuited by the rated flag increments the stored count, so it
     * should run once per launch. Counts 1 and 2 return false; 3 and above return true. Once
     * rated, it returns early and stops counting.
     */
    public boolean shouldShowRate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences prefs = context.getSharedPreferences("GooglePlayService_App_Rate", Context.MODE_PRIVATE);

        boolean isRated = prefs.getBoolean(":app:rate:is:set", false);
        if (isRated) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong(":app:launch:count", 0) + 1;
        editor.putLong(":app:launch:count", launchCount);

        long firstLaunch = prefs.getLong(":app:first:launch", 0);
        // 0 is the default for a missing key, so the timestamp is written only on the first
        // counted call.
        if (0 == firstLaunch) {
            editor.putLong(":app:first:launch", System.currentTimeMillis());
        }

        if (launchCount >= APP_LAUNCH_COUNT) {
            // apply writes asynchronously, so the new count is in memory at once but may reach
            // disk after this returns.
            editor.apply();

            return true;
        }
        editor.apply();
        return false;
    }

    /**
     * Passing false clears the flag, so counting resumes. With a count already at 3 or more, the
     * next check returns true.
     */
    public void setRated(final Context context, final boolean isRated) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences prefs = context.getSharedPreferences("GooglePlayService_App_Rate", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(":app:rate:is:set", isRated).apply();
    }

    public void setShareDone(Context context, boolean isShared) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences prefs = context.getSharedPreferences("GooglePlayService_App_Rate", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(":app:share:is:set", isShared).apply();
    }
}
