/*
 * Starts coroutines on their dispatcher in a cancellable way and reports any failure raised while
 * starting. Each start method intercepts a continuation and resumes it with Unit through
 * resumeCancellableWith. On any throwable it calls resumeWithException, which fails the completion
 * continuation and then rethrows. The mask-taking variant fills in a missing cancellation handler
 * before delegating.
 */
package coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineUtils {
    /**
     * The completion is resumed with the failure first, so it sees the error; the same throwable
     * is then thrown again to the caller.
     */
    private static final void resumeWithException(Continuation continuation, Throwable th) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(ResultKt.createFailure(th));
        throw CoroutineUtils.<RuntimeException>rethrowUnchecked(th);
    }

    public static final void startCoroutine(Continuation continuation, Continuation continuation2) {
        try {
            // The first continuation is started as it is; the second one only receives a startup
            // failure.
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(continuation2, th);
        }
    }

    public static final void startCoroutineWithReceiver(Function1 itemBinder, Continuation continuation) {
        try {
            // The function becomes a coroutine whose completion is the given continuation, which
            // also receives any startup failure.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(itemBinder, continuation));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static void startCoroutineWithReceiverAndValue$default(Function2 operation, Object obj, Continuation continuation, Function1 itemBinder, int i, Object obj2) {
        // Bit 4 of the mask means no Function1 was passed, so null is used.
        if ((i & 4) != 0) {
            itemBinder = null;
        }
        startCoroutineWithReceiverAndValue(operation, obj, continuation, itemBinder);
    }

    public static final void startCoroutineWithReceiverAndValue(Function2 operation, Object obj, Continuation continuation, Function1 itemBinder) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(operation, obj, continuation));
            Result.Companion companion = Result.Companion;
            // itemBinder is passed as the cancellation handler; null means there is none.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, itemBinder);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
