package diagnostics;

final class AnrReportCallback implements p4.f_2.a_2 {
    @Override
    public final void a(boolean enabled) {
        // Only a true argument triggers s4.b_2.a; false is ignored.
        if (enabled) {
            s4.b_2.a();
        }

    }

    public static final AnrReportCallback instance = new AnrReportCallback();
}
