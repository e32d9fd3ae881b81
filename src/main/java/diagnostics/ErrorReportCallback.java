package diagnostics;

final class ErrorReportCallback implements p4.f_2.a_2 {
    @Override
    public final void a(boolean enabled) {
        // Only a true argument triggers v4.b_2.a; false is ignored.
        if (enabled) {
            v4.b_2.a();
        }

    }

    public static final ErrorReportCallback instance = new ErrorReportCallback();
}
