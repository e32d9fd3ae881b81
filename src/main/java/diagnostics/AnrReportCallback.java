package diagnostics;

final class AnrReportCallback implements com.facebook.internal.FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        // Only a true argument triggers ANRHandler.enable; false is ignored.
        if (enabled) {
            com.facebook.internal.instrument.anrreport.ANRHandler.enable();
        }

    }

    public static final AnrReportCallback instance = new AnrReportCallback();
}
