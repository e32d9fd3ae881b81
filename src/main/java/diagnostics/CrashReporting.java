package diagnostics;

/**
 * Stateless holder; registerCallbacks is static and needs no instance.
 */
public final class CrashReporting {
    public static final CrashReporting instance;

    // Hands one callback per report feature to p4.f_2, but only when c4.e_2.j() allows it
    public static final void registerCallbacks() {
        // When this check fails, none of the three callbacks are registered.
        if (!c4.e_2.j()) {
            return;
        }
        p4.f_2.a(p4.f_2.b_2.CrashReport, CrashReportCallback.instance);
        p4.f_2.a(p4.f_2.b_2.ErrorReport, ErrorReportCallback.instance);
        p4.f_2.a(p4.f_2.b_2.AnrReport, AnrReportCallback.instance);
    }

    private CrashReporting() {
    }

    static {
        instance = new CrashReporting();
    }
}
