/*
 * Turns a source flow of millisecond counts into whole seconds by wrapping each downstream
 * collector in ElapsedSecondsMapCollector.
 */
package six.pack.abs.abc.workout.executing.exercise

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ElapsedSecondsFlow(private val source: Flow<*>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(ElapsedSecondsMapCollector(collector))
    }
}
