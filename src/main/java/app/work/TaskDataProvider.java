package app.work;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tc.n1_2;

/**
 * Holds registered jobs under one lock, so adding and cancelling never interleave.
 */
public final class TaskDataProvider {
    private final List jobs = new ArrayList();
    private final Object lock = new Object();

    public final void addJob(n1_2 job) {
        Intrinsics.checkNotNullParameter(job, "job");
        synchronized (this.lock) {
            this.jobs.add(job);
        }
    }

    /**
     * Each job is passed to n1_2.a_2.a and the list is then cleared. A job added after this
     * returns is kept and is not touched.
     */
    public final void cancelAll() {
        synchronized (this.lock) {
            for (n1_2 job : (List<n1_2>) this.jobs) {
                n1_2.a_2.a(job, null, 1, null);
            }
            this.jobs.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
