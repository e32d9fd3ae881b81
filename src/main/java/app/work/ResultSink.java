package app.work;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for receivers of a finished result, given as a Map, or of an error message; the context
 * must be non-null.
 */
public abstract class ResultSink {
    private final Context context;

    public abstract void onResult(Map result);

    public abstract void onError(String message);

    public ResultSink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
