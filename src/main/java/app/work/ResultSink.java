package app.work;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for handlers of push messages: a message's data, given as a Map, or a new push token; the
 * context must be non-null.
 */
public abstract class ResultSink {
    private final Context context;

    public abstract void handleMessage(Map data);

    public abstract void handleToken(String token);

    public ResultSink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
