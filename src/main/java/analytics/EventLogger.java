package analytics;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton that writes debug-level Android log lines under one fixed tag.
 */
public final class EventLogger {
    public static final EventLogger instance;


    public final void log(@NotNull String text) {
        // The tag is the same for every message, so all lines can be filtered together.
        Log.d("EveClient", text);
    }

    private EventLogger() {
    }

    static {
        instance = new EventLogger();
    }
}
