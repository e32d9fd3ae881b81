package app.work;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Holds registered jobs under one lock, so adding and cancelling never interleave.
 */
public final class TaskDataProvider {
    private final List jobs = new ArrayList();
    private final Object lock = new Object();

    public final void addJob(Job job) {
        Intrinsics.checkNotNullParameter(job, "job");
        synchronized (this.lock) {
            this.jobs.add(job);
        }
    }

    /**
     * Each job is cancelled and the list is then cleared. A job added after this
     * returns is kept and is not touched.
     */
    public final void cancelAll() {
        synchronized (this.lock) {
            for (Job job : (List<Job>) this.jobs) {
                job.cancel((CancellationException) null);
            }
            this.jobs.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
