package app.ui;

public abstract class TaskExecutionKeys implements vb.a_2 {
    public static String resolveKey() {
        // The cast throws ClassCastException if ra.b_2.c returns a non-String.
        return (String)ra.b_2.c(ViewModelNames.name());
    }
}
