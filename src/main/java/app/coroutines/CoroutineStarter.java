/*
 * Builds a coroutine from a suspending block with a receiver, wraps it in the interceptor from
 * completion's context, and starts it by resuming with Unit. Completion receives the block's final
 * result or exception.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Creates a coroutine from the block with the given receiver and completion and starts it.
 */
public abstract class CoroutineStarter {
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation startCoroutine = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;

        // The block runs up to its first suspension, dispatched through the interceptor if the
        // context has one.
        startCoroutine.resumeWith(Unit.INSTANCE);

    }
}
