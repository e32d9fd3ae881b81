/*
 * Singleton Function1 that logs a successful weight subscription and returns Unit.
 * GoogleFitConnection.subscribe passes it as its success callback.
 */
package app.fit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import kotlin.Unit;

final class SubscribeSuccessCallback extends Lambda implements Function1 {
    public static final SubscribeSuccessCallback INSTANCE = new SubscribeSuccessCallback();

    SubscribeSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Void result) {
        Log.i("GoogleFitConnection", "Successfully subscribed!");
    }

    @Override
    public Object invoke(Object result) {
        // The subscribe Task's result is Void, so its null value passes this cast.
        logSuccess((Void)result);
        return Unit.INSTANCE;
    }
}
