package six.pack.abs.abc.workout.onboarding

import app.util.e_2

// Swallows errors of the onboarding event stream.
object ErrorIgnorer : e_2<Throwable> {
    /**
     * Intentionally empty: any error on the event stream is dropped.
     */
    override fun accept(it: Throwable) {}
}
