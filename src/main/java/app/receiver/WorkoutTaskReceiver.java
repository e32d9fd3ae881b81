/*
 * Performs one-time Hilt field injection for this receiver before the base class handles each
 * broadcast. onReceive calls injectIfNeeded first. That method uses double-checked locking on a
 * volatile flag, so concurrent first calls inject only once. The receiver is cast to
 * NotificationWorkoutTask for injection, so concrete instances must be of that type.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import app.fit.BaseFitReceiver;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import six.pack.abs.abc.workout.serve.notification.NotificationWorkoutTask;

public abstract class WorkoutTaskReceiver extends BaseFitReceiver {
    private volatile boolean injected = false;

    private final Object lock = new Object();

    protected void injectIfNeeded(final Context context) {
        if (injected)
            return;
        synchronized (lock) {
            if (injected)
                return;
            ((WorkoutTaskInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NotificationWorkoutTask) UnsafeCasts.unsafeCast(this));

            // Set only after inject returns, so if injection throws, the next broadcast tries
            // again.
            injected = true;
        }
    }

    @Override
    public void onReceive(final Context c, final Intent i) {
        injectIfNeeded(c);
        super.onReceive(c, i);
    }
}
