package app.db;

import java.util.List;

import xa.c_2;
import xa.r_2;

public interface TrainingDao {
    c_2 getTrainingExercises(int training, int level, String lang);

    r_2 getExerciseSelection(int exercise, String lang);

    /**
     * Each list becomes its own IN clause; a row must match all three lists.
     */
    c_2 getTrainingDays(List training, List level, List day);

    c_2 countTrainingDays(int training, int level);

    c_2 getTrainingDayExercises(int training, int level, int day, String lang);
}
