/*
 * Static helpers that create a TaskDataProvider and register a coroutine Job with it, rejecting a
 * null provider or Job first.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public abstract class AudioController {
    public static final TaskDataProvider create() {
        return new TaskDataProvider();
    }

    public static final void add(TaskDataProvider receiver, Job value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        receiver.addJob(value);
    }
}
