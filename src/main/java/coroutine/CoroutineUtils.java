package coroutine;

import app.coroutines.Continuation;

import cc.CoroutineIntrinsics;

import jc.ItemBinder;
import jc.Operation;

import wb.Result;
import wb.ResultKt;
import wb.UnitResult;

import yc.DispatchedContinuationKt;

public abstract class CoroutineUtils {
    /**
     * Fails the continuation with th and then rethrows th to the caller, so this never returns
     * normally.
     */
    private static final void resumeWithException(Continuation continuation, Throwable th) {
        Result.Companion companion = Result.COMPANION;
        continuation.resumeWith(Result.of(ResultKt.createFailure(th)));
        // The failure is reported to the continuation and also propagates up the caller's stack,
        // unchecked.
        throw CoroutineUtils.<RuntimeException>rethrowUnchecked(th);
    }

    public static final void startCoroutine(Continuation continuation, Continuation continuation2) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
            Result.Companion companion = Result.COMPANION;
            // Resuming with Unit starts the coroutine body through its dispatcher.
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.of(UnitResult.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            // A failure while intercepting or dispatching goes to continuation2, the second
            // argument, not to the continuation being started.
            resumeWithException(continuation2, th);
        }
    }

    public static final void startCoroutineWithReceiver(ItemBinder itemBinder, Continuation continuation) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(itemBinder, continuation));
            Result.Companion companion = Result.COMPANION;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.of(UnitResult.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    public static void startCoroutineWithReceiverAndValue$default(Operation operation, Object obj, Continuation continuation, ItemBinder itemBinder, int i, Object obj2) {
        // Bit 4 of the mask means no ItemBinder was passed, so null is used.
        if ((i & 4) != 0) {
            itemBinder = null;
        }
        startCoroutineWithReceiverAndValue(operation, obj, continuation, itemBinder);
    }

    public static final void startCoroutineWithReceiverAndValue(Operation operation, Object obj, Continuation continuation, ItemBinder itemBinder) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUninterceptedWithReceiver(operation, obj, continuation));
            Result.Companion companion = Result.COMPANION;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.of(UnitResult.INSTANCE), itemBinder);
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
