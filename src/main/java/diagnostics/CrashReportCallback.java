package diagnostics;

final class CrashReportCallback implements p4.f_2.a_2 {
    public static final CrashReportCallback instance;

    @Override
    public final void a(boolean enabled) {
        // A false value does nothing; the CrashShield and ThreadCheck steps each need their own
        // p4.f_2.g check too.
        if (enabled) {
            t4.a_2.v.a();
            if (p4.f_2.g(p4.f_2.b_2.CrashShield)) {
                CrashShield.enable();
                u4.a_2.a();
            }

            if (p4.f_2.g(p4.f_2.b_2.ThreadCheck)) {
                w4.a_2.a();
            }
        }

    }

    static {
        instance = new CrashReportCallback();
    }

}
