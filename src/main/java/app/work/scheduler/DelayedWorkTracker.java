/*
 * Delays starting work by handing a runnable to a RunnableScheduler and remembering it per key, so
 * that it can be replaced or cancelled. schedule cancels any earlier runnable under the same
 * workSpec.a key and stores the new one. It then asks the scheduler to run it after a delay of
 * workSpec.a() minus the current time in milliseconds, and when it runs it calls
 * workScheduler.startWork. cancel removes and cancels the stored runnable for an id.
 */
package app.work.scheduler;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final WorkScheduler workScheduler;

    private final RunnableScheduler alarmManager;

    /**
     * Maps each key to its pending runnable, with at most one per key.
     */
    private final Map runnables;

    public DelayedWorkTracker(WorkScheduler workScheduler, RunnableScheduler alarmManager) {
        this.workScheduler = workScheduler;
        this.alarmManager = alarmManager;
        this.runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {

        // Drop any pending runnable for the same work before rescheduling it
        Runnable runnable = (Runnable) runnables.remove(workSpec.a);
        if (runnable != null) {
            alarmManager.cancel(runnable);
        }

        Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                Logger.get().a(TAG, String.format("Scheduling work %s", workSpec.a));
                workScheduler.startWork(workSpec);
            }
        };
        runnables.put(workSpec.a, runnable1);

        long curTime = System.currentTimeMillis();
        // Example: if workSpec.a() returns 10000 and the clock reads 4000, the runnable is
        // scheduled 6000 ms ahead.
        long triggerTime = workSpec.a() - curTime;
        alarmManager.scheduleWithDelay(triggerTime, runnable1);

    }

    /**
     * Does nothing when no runnable is stored for workSpecId.
     */
    public void cancel(String workSpecId) {
        Runnable runnable = (Runnable) runnables.remove(workSpecId);
        if (runnable != null) {
            alarmManager.cancel(runnable);
        }
    }

}
