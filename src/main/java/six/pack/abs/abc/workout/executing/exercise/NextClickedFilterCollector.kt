/*
 * Wraps a downstream collector and forwards only ExecutorState.ExecutorData values. Every other
 * state is dropped without any emission.
 */
package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.FlowCollector
import six.pack.abs.abc.workout.executing.ExecutorState

class NextClickedFilterCollector(
    private val collector: FlowCollector<ExecutorState>
) : FlowCollector<ExecutorState> {

    // Passes on exercise items only.
    override suspend fun emit(value: ExecutorState) {
        // When the check fails nothing is emitted, so downstream never sees the other states.
        if (value is ExecutorState.ExecutorData) {
            collector.emit(value)
        }
    }
}
