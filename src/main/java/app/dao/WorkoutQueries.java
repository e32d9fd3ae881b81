package app.dao;

import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

/**
 * Database entity workout DAO
 */
public interface WorkoutQueries {
    /**
     * Workout order is sequence ascending.
     */
    xa.c_2 observeWorkouts(ProgramType programName, int day, String lang);

    /**
     * Number of distinct days of the given program.
     */
    xa.c_2 countWorkoutDays(ProgramType programName);

    /**
     * Workouts whose program is in programNames and whose day is in dayNumbers, in no defined
     * order. A null day matches no row.
     */
    xa.c_2 observeWorkoutsByProgramsAndDays(List<ProgramType> programNames,
                                            List<Integer> dayNumbers);

    /**
     * Workout order is sequence ascending, then day ascending.
     */
    xa.c_2 observeWorkoutsWithExercises(ProgramType programName, String lang);

    /**
     * The exercise with the given id and its translation in {@code lang}.
     */
    xa.r_2 findExercise(int id, String lang);
}
