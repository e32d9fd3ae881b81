package app.timing;

/**
 * Task that runs the given action once.
 */
public final class ActionTask extends jd.a_2 {
    final jc.a_2 action;
    final String label;
    final boolean isDbAccess;

    public ActionTask(jc.a_2 action, String label, boolean isDbAccess, String logTiming, boolean shouldTime) {
        super(logTiming, shouldTime);
        this.action = action;
        this.label = label;
        this.isDbAccess = isDbAccess;
    }

    /**
     * Each call runs the action once and returns -1L. An exception thrown by the action passes
     * through.
     */
    @Override
    public long f() {
        action.invoke();

        return -1L;
    }
}
