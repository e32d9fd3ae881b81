/*
 * Acts as an RxJava error callback: accept casts its argument to Throwable, and onError rejects
 * null, then logs a fixed debug line that omits the error's details.
 */
package app.countdown;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class TimerErrorLogger implements Consumer {
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        Log.d("TAG", "TAG");
    }

    @Override
    public void accept(Object object) {
        onError((Throwable) object);
    }

    public static final TimerErrorLogger instance = new TimerErrorLogger();
}
