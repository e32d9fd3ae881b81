/*
 * Narrows an ExecutorState to ExecutorData by a plain cast, so any other state throws
 * ClassCastException.
 */
package six.pack.abs.abc.workout.executing.exercise

import six.pack.abs.abc.workout.executing.ExecutorState

class NextClickedItemLambda {

    suspend operator fun invoke(item: ExecutorState): ExecutorState.ExecutorData =
        item as ExecutorState.ExecutorData
}
