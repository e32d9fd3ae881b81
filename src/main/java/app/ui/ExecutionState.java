/*
 * Enumerates three execution states: ongoing, paused and finished.
 */
package app.ui;

public enum ExecutionState {
    ONGOING,
    PAUSE,
    FINISHED;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
