/*
 * Models each step of a workout run as one of three states: an exercise set to perform, a rest
 * that carries the values of the set coming next, or the idle step that precedes everything.
 */
package six.pack.abs.abc.workout.executing

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

sealed class ExecutorState{
    data class ExecutorData(
        val trainingIndex: Int,
        val levelIndex: Int,
        val dayIndex: Int,
        val exercise: Int,
        val dto: WorkoutDto,
        val repeatFormatted: String,
        val repeats: Int,
        val isTiming: Boolean,
        val time: Int,
        val set: Int
    ) : ExecutorState()

    data class ExecutorRest(
        val nextPosition: Int,
        val dto: WorkoutDto,
        val repeatFormatted: String,
        val repeats: Int,
        val isTiming: Boolean,
        val time: Int,
        val set: Int
    ) : ExecutorState()

    object ExecutorIdle : ExecutorState()

}
