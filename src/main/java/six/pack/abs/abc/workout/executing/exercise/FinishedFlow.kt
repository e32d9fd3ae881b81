/*
 * Re-exposes source through FinishedFilterCollector, so collectors receive only ExecutorData
 * states. Each collect call starts a fresh collection of source.
 */
package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import six.pack.abs.abc.workout.executing.ExecutorState

class FinishedFlow(private val source: Flow<ExecutorState>) : Flow<ExecutorState> {

    override suspend fun collect(collector: FlowCollector<ExecutorState>) {
        source.collect(FinishedFilterCollector(collector))
    }
}
