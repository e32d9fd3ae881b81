package app.core;

import java.util.Date;

import app.coroutines.Continuation;

/**
 * Suspending callback invoked with a float value and a date.
 */

public interface TimedCallback {
    /**
     * Suspending call; the continuation receives the result.
     */
    Object invoke(float remainSeconds, Date currentTime, Continuation continuation);
}
