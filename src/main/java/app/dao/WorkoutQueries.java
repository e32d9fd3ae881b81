package app.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

/**
 * Database entity workout DAO
 */
public interface WorkoutQueries {
    /**
     * Workout order is sequence ascending.
     */
    Flowable observeWorkouts(ProgramType programName, int day, String lang);

    /**
     * Number of distinct days of the given program.
     */
    Flowable countWorkoutDays(ProgramType programName);

    /**
     * Workouts whose program is in programNames and whose day is in dayNumbers, in no defined
     * order. A null day matches no row.
     */
    Flowable observeWorkoutsByProgramsAndDays(List<ProgramType> programNames,
                                            List<Integer> dayNumbers);

    /**
     * Workout order is sequence ascending, then day ascending.
     */
    Flowable observeWorkoutsWithExercises(ProgramType programName, String lang);

    /**
     * The exercise with the given id and its translation in {@code lang}.
     */
    Single findExercise(int id, String lang);
}
