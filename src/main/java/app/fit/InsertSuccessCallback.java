/*
 * Singleton Function1 that logs a successful session insert and returns Unit. GoogleFitSync uses
 * it as its insert success callback.
 */
package app.fit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import kotlin.Unit;

final class InsertSuccessCallback extends Lambda implements Function1 {
    public static final InsertSuccessCallback INSTANCE = new InsertSuccessCallback();

    InsertSuccessCallback() {
        super(1);
    }

    public final void logSuccess(Void result) {
        Log.i("getSessionsClient", "Session insert was successful!");
    }

    @Override
    public Object invoke(Object result) {
        // The insert Task's result is Void, so its null value passes this cast.
        logSuccess((Void)result);
        return Unit.INSTANCE;
    }
}
