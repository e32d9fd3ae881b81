package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.FlowCollector
import six.pack.abs.abc.workout.executing.ExerciseState

/**
 * Drops every other state silently, so downstream collectors never see non-item values.
 */
class NextClickedFilterCollector(
    private val collector: FlowCollector<ExerciseState>
) : FlowCollector<ExerciseState> {

    // Passes on exercise items only.
    override suspend fun emit(value: ExerciseState) {
        if (value is ExerciseState.ExerciseItem) {
            collector.emit(value)
        }
    }
}
