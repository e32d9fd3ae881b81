package app.work;

import kotlin.jvm.internal.Intrinsics;

import tc.n1_2;

public abstract class AudioController {
    /**
     * Static helpers; addJob rejects a null receiver or job before delegating.
     */
    public static final TaskDataProvider createTaskDataProvider() {
        return new TaskDataProvider();
    }

    public static final void addJob(TaskDataProvider receiver, n1_2 value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        receiver.addJob(value);
    }
}
