/*
 * Declares the store for completed days, exercises and levels of a training. The insert methods
 * have the Java shape of Kotlin suspend functions, so the result may be a suspension marker rather
 * than a value. The reads cover all days, a day count, all exercises, days for one training and
 * level, and a first record for one training.
 */
package app.progress2;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.ExerciseCompletedDto;
import ru.lannera.trainer.fit.db.old.personal.entity.LevelCompletedDto;

/**
 * Insert methods take a continuation and return Object. Read methods return Flowable or Flow
 * values built in CompletedDaoImpl.
 */
public interface CompletedDao {
    Object insertExercises(ExerciseCompletedDto[] exercises, Continuation continuation);

    Flowable getAllDays();

    Flowable countDays();

    Flowable observeAllDays();

    Flowable getAllExercises();

    Object insertDays(DayCompletedDto[] days, Continuation continuation);

    /**
     * The only read declared as a coroutine Flow; the other reads are RxJava Flowables.
     */
    Flow getDaysByTrainingAndLevel(int trainingId, int level);

    Object insertLevels(LevelCompletedDto[] levels, Continuation continuation);

    Flowable getFirstDayForTraining(int trainingId);
}
