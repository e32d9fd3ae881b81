/*
 * FeatureManager callback for the crash report feature. A true result enables the crash handler.
 * The exception analyzer and crash shield handler follow only if CrashShield is also enabled, and
 * the thread check handler only if ThreadCheck is.
 */
package diagnostics;

final class CrashReportCallback implements com.facebook.internal.FeatureManager.Callback {
    public static final CrashReportCallback instance;

    @Override
    public final void onCompleted(boolean enabled) {
        // A false value does nothing; the CrashShield and ThreadCheck steps each need their own
        // FeatureManager.isEnabled check too.
        if (enabled) {
            com.facebook.internal.instrument.crashreport.CrashHandler.Companion.enable();
            if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.CrashShield)) {
                // The exception analyzer is enabled before the crash shield handler, and both sit
                // under one check.
                com.facebook.internal.instrument.ExceptionAnalyzer.enable();
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.enable();
            }

            if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.ThreadCheck)) {
                com.facebook.internal.instrument.threadcheck.ThreadCheckHandler.enable();
            }
        }

    }

    static {
        instance = new CrashReportCallback();
    }

}
