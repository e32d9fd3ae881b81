/*
 * Wraps a Kotlin action as an okhttp Task that invokes the action each time the task runs.
 */
package app.timing;

/**
 * Task that runs the given action once.
 */
public final class ActionTask extends okhttp3.internal.concurrent.Task {
    final kotlin.jvm.functions.Function0 action;
    final String label;
    final boolean isDbAccess;

    public ActionTask(kotlin.jvm.functions.Function0 action, String label, boolean isDbAccess, String logTiming, boolean shouldTime) {
        super(logTiming, shouldTime);
        this.action = action;
        this.label = label;
        this.isDbAccess = isDbAccess;
    }

    @Override
    public long runOnce() {
        action.invoke();

        // Returning -1 tells the task runner not to schedule this task again.
        return -1L;
    }
}
