package app.countdown;

import android.util.Log;

import app.util.e_2;

import kc.l_2;

/**
 * Stateless; the single shared instance is the error callback in startCountdown.
 */
final class TimerErrorLogger implements e_2 {
    public final void onError(Throwable throwable) {
        l_2.f(throwable, "it");
        Log.d("TAG", "TAG");
    }

    @Override
    public void accept(Object object) {
        // A non-Throwable argument throws ClassCastException.
        onError((Throwable) object);
    }

    public static final TimerErrorLogger instance = new TimerErrorLogger();
}
