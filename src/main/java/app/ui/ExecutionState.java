package app.ui;

/**
 * Declaration order fixes ordinal() and the order of values(), so reordering changes both.
 */
public enum ExecutionState {
    ONGOING,
    PAUSE,
    FINISHED;

    private static final dc.a_2 entries = dc.b_2.a(values());
}
