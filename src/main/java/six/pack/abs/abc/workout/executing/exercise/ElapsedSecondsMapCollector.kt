/*
 * Each value reaching this collector must be a Number, or the cast throws ClassCastException.
 */
package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.FlowCollector

class ElapsedSecondsMapCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Any?> {

    // Converts milliseconds to whole seconds.
    override suspend fun emit(value: Any?) {
        // Integer division truncates, so 1999 ms emits 1 and 999 ms emits 0.
        collector.emit((value as Number).toLong() / 1000)
    }
}
