package app.timing;

import java.util.logging.Logger;

/**
 * Helpers for logging task events at level "FINE".
 */
public abstract class PerfLog {

    /**
     * Logs one line for {@code task} and {@code group}, see {@link #logElapsed}.
     */
    public static final void logTask(okhttp3.internal.concurrent.Task task, okhttp3.internal.concurrent.TaskQueue group, String logLinePrefix) {
        // Arguments reach logElapsed by position, not by name: the logged line shows this group's
        // name and this task's name.
        logElapsed(task, group, logLinePrefix);
    }

    /**
     * @return the duration in nanoseconds, rounded to whole seconds, milliseconds or
     * microseconds and padded to six characters.
     */
    public static final String formatDuration(long durationNanos) {
        // Rounds half away from zero in every unit. The 999_500 cut-offs stop "1000 µs" from
        // appearing: 999_500 ns gives "1 ms". The "s " suffix keeps every unit two characters
        // wide.
        String duration = durationNanos <= -999_500_000 ? (durationNanos - 500_000_000L) / 1_000_000_000 + " s "
                : durationNanos <= -999_500 ? (durationNanos - 500_000L) / 1_000_000 + " ms"
                : durationNanos <= 0L ? (durationNanos - 500L) / 1_000 + " \u00B5s"
                : durationNanos < 999_500 ? (durationNanos + 500L) / 1_000 + " \u00B5s"
                : durationNanos < 999_500_000 ? (durationNanos + 500_000L) / 1_000_000 + " ms"
                : (durationNanos + 500_000_000L) / 1_000_000_000 + " s ";

        return String.format("%6s", duration);
    }

    /**
     * Logs {@code task.getName$okhttp()}, {@code logLinePrefix} padded to 22 characters and
     * {@code group.getName()} at level "FINE".
     */
    private static final void logElapsed(okhttp3.internal.concurrent.Task group, okhttp3.internal.concurrent.TaskQueue task, String logLinePrefix) {
        Logger logger = okhttp3.internal.concurrent.TaskRunner.Companion.getLogger();
        // Prefixes longer than 22 characters are not cut, so the columns line up only below that
        // length.
        logger.fine(task.getName$okhttp() + " " + String.format("%-22s", logLinePrefix) + ": " + group.getName());
    }
}
