package six.pack.abs.abc.workout.onboarding

import io.reactivex.functions.Consumer

// Swallows errors of the onboarding event stream.
object ErrorIgnorer : Consumer<Throwable> {
    /**
     * Intentionally empty: any error on the event stream is dropped.
     */
    override fun accept(it: Throwable) {}
}
