/*
 * Declares the read queries over training, exercise and translation rows. TrainingDaoImpl returns
 * a Flowable for each table-watching query and a Single for the one-off selection.
 */
package app.db;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface TrainingDao {
    Flowable getTrainingExercises(int training, int level, String lang);

    Single getExerciseSelection(int exercise, String lang);

    Flowable getTrainingDays(List training, List level, List day);

    Flowable countTrainingDays(int training, int level);

    Flowable getTrainingDayExercises(int training, int level, int day, String lang);
}
