package app.db.dao;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;

import wc.e_2;

import xa.c_2;

/**
 * The insert methods take a trailing continuation and return Object. The others return their
 * result directly.
 */
public abstract class CompletionDao {
    public abstract Object insertDays(DayCompletedDto[] days, bc.d_2 continuation);

    public abstract Object insertExercises(ExerciseCompletedDto[] exercises, bc.d_2 continuation);

    public abstract Object insertLevels(LevelCompletedDto[] levels, bc.d_2 continuation);

    public abstract e_2 getDaysBetween(int start, int end);

    public abstract c_2 observeAll();

    public abstract c_2 observeDayById(int id);

    public abstract c_2 observeDays();

    public abstract c_2 observeLatest();
}
