package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import six.pack.abs.abc.workout.executing.ExerciseState

/**
 * Cold wrapper that collects the source anew per collector, forwarding only exercise items.
 */
class OnViewCreatedFlow(private val source: Flow<ExerciseState>) : Flow<ExerciseState> {

    override suspend fun collect(collector: FlowCollector<ExerciseState>) {
        source.collect(OnViewCreatedFilterCollector(collector))
    }
}
