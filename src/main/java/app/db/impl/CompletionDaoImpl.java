package app.db.impl;

import app.db.dao.CompletionDao;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;

/**
 * Completion data source over the personal database's completed-progress DAO; every call goes
 * straight through.
 */
public final class CompletionDaoImpl extends CompletionDao {
    private final app.progress2.CompletedDao dao;

    public CompletionDaoImpl(app.progress2.CompletedDao dao) {
        this.dao = dao;
    }

    @Override
    public Object insertDays(DayCompletedDto[] days, Continuation continuation) {
        return dao.insertDays(days, continuation);
    }

    @Override
    public Object insertExercises(ExerciseCompletedDto[] exercises, Continuation continuation) {
        return dao.insertExercises(exercises, continuation);
    }

    @Override
    public Object insertLevels(LevelCompletedDto[] levels, Continuation continuation) {
        return dao.insertLevels(levels, continuation);
    }

    // The days completed in a training (first argument) at a level (second), highest day first.
    @Override
    public Flow getDaysBetween(int start, int end) {
        return dao.getDaysByTrainingAndLevel(start, end);
    }

    @Override
    public Flowable observeAll() {
        return dao.getAllDays();
    }

    // The argument is a training id: at most one completed day of it is emitted.
    @Override
    public Flowable observeDayById(int id) {
        return dao.getFirstDayForTraining(id);
    }

    @Override
    public Flowable observeDays() {
        return dao.observeAllDays();
    }

    @Override
    public Flowable observeExercises() {
        return dao.getAllExercises();
    }

    // Emits the number of completed days.
    @Override
    public Flowable observeLatest() {
        return dao.countDays();
    }
}
