package six.pack.abs.abc.workout.executing.exercise

import six.pack.abs.abc.workout.executing.ExerciseState

class NextClickedItemLambda {

    /**
     * Throws ClassCastException for non-item states, so it relies on upstream filtering.
     */
    suspend operator fun invoke(item: ExerciseState): ExerciseState.ExerciseItem =
        item as ExerciseState.ExerciseItem
}
