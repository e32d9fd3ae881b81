/*
 * Runs a suspend lambda straight on the calling thread with no dispatch, using kotlinx.coroutines
 * internals reached by suppressing visibility checks. resumeWithBlock installs the completion's
 * thread context around the call and passes a synchronous result or exception to the completion.
 * runUndispatched completes a ScopeCoroutine instead and returns its unboxed state, or
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

abstract class CoroutineUtils2 {

    companion object {

        /**
         * Runs [block] in the current thread within the context of [completion] and
         * resumes [completion] with its result unless the block suspends.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <R, T> resumeWithBlock(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ) {
            // All later resumes go through the continuation returned by the debug probe.
            val newCompletion = probeCoroutineCreated(completion)
            val result = try {
                val context = completion.context
                val oldValue = updateThreadContext(context, null)
                try {
                    (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, newCompletion)
                } finally {
                    restoreThreadContext(context, oldValue)
                }
            } catch (e: Throwable) {
                // A synchronous throw is delivered as a failure, and the return keeps it from also
                // being reported as a success.
                newCompletion.resumeWith(Result.failure(e))
                return
            }
            // A suspended block resumes the continuation itself later, so resuming here would
            // complete it twice.
            if (result !== COROUTINE_SUSPENDED) {
                newCompletion.resumeWith(Result.success(result as T))
            }
        }

        /**
         * Runs [block] in the current thread with [coroutine] as its continuation and
         * returns its unboxed result, or [COROUTINE_SUSPENDED] if it has not completed yet.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        internal fun <R, T> runUndispatched(
            coroutine: ScopeCoroutine<T>,
            receiver: R,
            block: suspend R.() -> T
        ): Any? {
            val result = try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // Wrapping the exception lets makeCompletingOnce record the failure like any other
                // final state.
                CompletedExceptionally(e)
            }

            return if (result === COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else {
                val state = coroutine.makeCompletingOnce(result)
                // Children still running keep the coroutine incomplete, so the caller is told it
                // suspended.
                if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
                else {
                    if (state is CompletedExceptionally) throw state.cause
                    state.unboxState()
                }
            }
        }
    }
}
