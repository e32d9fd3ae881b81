/*
 * Hooks crash, error and ANR reporting into FeatureManager. registerCallbacks checks the SDK's
 * auto-logging setting first; if it is on, it registers one singleton callback per report feature,
 * and each callback enables its handler only when it is passed true.
 */
package diagnostics;

public final class CrashReporting {
    public static final CrashReporting instance;

    // Hands one callback per report feature to FeatureManager, but only when com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() allows it
    public static final void registerCallbacks() {
        if (!com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        // Each feature is paired with its own callback, and FeatureManager calls onCompleted with
        // that feature's result.
        com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.CrashReport, CrashReportCallback.instance);
        com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.ErrorReport, ErrorReportCallback.instance);
        com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.AnrReport, AnrReportCallback.instance);
    }

    private CrashReporting() {
    }

    static {
        instance = new CrashReporting();
    }
}
