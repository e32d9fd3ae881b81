package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import six.pack.abs.abc.workout.executing.ExerciseState

/**
 * Cold wrapper: each collection starts the source again and forwards only exercise items.
 */
class FinishedFlow(private val source: Flow<ExerciseState>) : Flow<ExerciseState> {

    override suspend fun collect(collector: FlowCollector<ExerciseState>) {
        source.collect(FinishedFilterCollector(collector))
    }
}
