package app.progress2;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;

/**
 * Insert methods take a continuation and return Object. Read methods return xa.c_2 or wc.e_2
 * values built in CompletedDaoImpl.
 */
public interface CompletedDao {
    Object insertExercises(ExerciseCompletedDto[] exercises, bc.d_2 continuation);

    xa.c_2 getAllDays();

    xa.c_2 countDays();

    xa.c_2 observeAllDays();

    Object insertDays(DayCompletedDto[] days, bc.d_2 continuation);

    wc.e_2 getDaysByTrainingAndLevel(int trainingId, int level);

    Object insertLevels(LevelCompletedDto[] levels, bc.d_2 continuation);

    xa.c_2 getFirstDayForTraining(int trainingId);
}
