/*
 * Swallows any Throwable, so a subscription can ignore its errors.
 */
package six.pack.abs.abc.workout.executing.done

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Ignore error
    }
}
