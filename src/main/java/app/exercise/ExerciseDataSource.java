/*
 * Query contract that each exercise data source implements; list queries return Flowables and the
 * single exercise lookup returns a Single.
 */
package app.exercise;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface ExerciseDataSource {
   Flowable getTrainingDays(List training, List level, List day);

   Flowable getExercisesPage(int page, int size);

   Flowable getTrainingDayExercises(int programId, int sectionId, int dayId, String lang);

   Flowable getProgramExercises(int id, ProgramType programType, String lang);

   /**
    * Takes a Kotlin Continuation, as a suspend function does when called from Java, and returns
    * either the result or a suspension marker.
    */
   Object getProgramId(ProgramType programType, Continuation continuation);

   Single getExercise(int exerciseId, String lang);
}
