/*
 * Abstract data-access contract for completion records of days, exercises and levels. The three
 * batch inserts take a Continuation and hand back an Object, the way Kotlin suspend functions are
 * called. The reads are exposed as a coroutine Flow or as RxJava Flowable streams.
 */
package app.db.dao;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract class CompletionDao {
    public abstract Object insertDays(DayCompletedDto[] days, Continuation continuation);

    public abstract Object insertExercises(ExerciseCompletedDto[] exercises, Continuation continuation);

    public abstract Object insertLevels(LevelCompletedDto[] levels, Continuation continuation);

    public abstract Flow getDaysBetween(int start, int end);

    public abstract Flowable observeAll();

    public abstract Flowable observeDayById(int id);

    public abstract Flowable observeDays();

    public abstract Flowable observeExercises();

    public abstract Flowable observeLatest();
}
