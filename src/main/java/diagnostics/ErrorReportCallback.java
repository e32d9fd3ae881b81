package diagnostics;

final class ErrorReportCallback implements com.facebook.internal.FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        // Only a true argument triggers ErrorReportHandler.enable; false is ignored.
        if (enabled) {
            com.facebook.internal.instrument.errorreport.ErrorReportHandler.enable();
        }

    }

    public static final ErrorReportCallback instance = new ErrorReportCallback();
}
