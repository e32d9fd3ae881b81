/*
 * Serves exercise queries from a training DAO and converts the returned old-database rows into the
 * shared entity types. Each mapping function searches getConverters() for the first converter
 * whose isOldType accepts the row class it expects, then converts every row of the emitted list
 * with it. The constructor registers the converters these searches rely on. Program exercises are
 * also sorted, page counts pass through unconverted, and getProgramId is not supported.
 */
package app.exercise;

import kotlin.coroutines.Continuation;
import app.datasource.BaseDataSource;
import app.datasource.Gender;
import app.db.TrainingDao;
import app.level.LevelNames;
import app.migration.convert.Converter;
import app.migration.convert.ExerciseSelectionConverter;
import app.migration.convert.MuscleCategoryConverter;
import app.migration.convert.TrainingConverter;
import app.migration.convert.TrainingDayExerciseConverter;

import dao.ExerciseDao;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import base.UnsupportedSourceException;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.old.entity.ExerciseSelectionDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads exercises from the old database and converts each row with the first
 * registered converter that supports the row's type.
 */
public final class LocalExercisesSource extends BaseDataSource {
   private final TrainingDao exercisesRxDao;
   private final ExerciseDao exercisesDao;

   public LocalExercisesSource(TrainingDao exercisesRxJavaDao, ExerciseDao exercisesDao) {
      Intrinsics.checkNotNullParameter(exercisesRxJavaDao, "exercisesRxJavaDao");
      Intrinsics.checkNotNullParameter(exercisesDao, "exercisesDao");
      this.exercisesRxDao = exercisesRxJavaDao;
      this.exercisesDao = exercisesDao;
      // The lookups below need converters that accept TrainingDto, TrainingDayExerciseDto and
      // ExerciseSelectionDto; if none of the registered ones accepts a class, the query that needs
      // it fails with IllegalStateException.
      this.registerConverter(new ExerciseSelectionConverter());
      this.registerConverter(new MuscleCategoryConverter());
      this.registerConverter(new TrainingDayExerciseConverter());
      this.registerConverter(new TrainingConverter());
   }

   @Override
   public Flowable getTrainingDays(List training, List level, List day) {
      Intrinsics.checkNotNullParameter(training, "training");
      Intrinsics.checkNotNullParameter(level, "level");
      Intrinsics.checkNotNullParameter(day, "day");
      // The converter is searched for on every emitted list, even an empty one, so a missing
      // converter becomes an onError from map rather than an exception at call time.
      Flowable result = this.exercisesRxDao.getTrainingDays(training, level, day).map(new Function() {
         public final List transform(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            // First match wins, in the iteration order of getConverters(); a later converter that
            // accepts the same class is never used.
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).isOldType(TrainingDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            // collectionSizeOrDefault uses the size of a Collection, here the list's own size, and
            // falls back to 10 only for other iterables, so the output list is allocated once at
            // the right size.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
               // The output keeps input order with one converted item per row; for example, three
               // TrainingDto rows become a three-element list.
               list.add(converter.convert(item));
            }
            return list;
         }

         @Override
         public Object apply(Object o) {
            return transform((List) o);
         }
      });
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Flowable getExercisesPage(int page, int size) {
      // Returns the DAO stream directly with no conversion, so its items keep whatever type the
      // DAO emits.
      return this.exercisesRxDao.countTrainingDays(page, size);
   }

   @Override
   public Flowable getTrainingDayExercises(int programId, int sectionId, int dayId, String lang) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      // Same lookup and conversion as getTrainingDays, but for TrainingDayExerciseDto rows queried
      // by program, section, day and language.
      Flowable result = this.exercisesRxDao.getTrainingDayExercises(programId, sectionId, dayId, lang).map(new Function() {
         public final List transform(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).isOldType(TrainingDayExerciseDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
               list.add(converter.convert(item));
            }
            return list;
         }

         @Override
         public Object apply(Object o) {
            return transform((List) o);
         }
      });
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Flowable getProgramExercises(int id, ProgramType programType, String lang) {
      Intrinsics.checkNotNullParameter(programType, "programType");
      Intrinsics.checkNotNullParameter(lang, "lang");
      // The DAO is queried with the level name that LevelNames.forProgram derives from
      // programType; rows are converted with the TrainingDayExerciseDto converter, the same one
      // used for training-day exercises.
      Flowable result = this.exercisesRxDao.getTrainingExercises(id, LevelNames.forProgram(programType), lang).map(new Function() {
         public final List transform(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).isOldType(TrainingDayExerciseDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
               list.add(converter.convert(item));
            }
            return list;
         }

         @Override
         public Object apply(Object o) {
            return transform((List) o);
         }
      }).map(ExercisesSorter.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Object getProgramId(ProgramType programType, Continuation cont) {
      // Thrown synchronously when called, not returned through the Continuation;
      // ExerciseRepository asks only the FEMALE source for program ids.
      throw new UnsupportedSourceException("ExercisesDataSource::getProgramId is not accessible from old Database");
   }

   @Override
   public Single getExercise(int exerciseId, String lang) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      Single result = this.exercisesRxDao.getExerciseSelection(exerciseId, lang).map(new Function() {
         public final ExerciseQueryDto transform(ExerciseSelectionDto it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).isOldType(ExerciseSelectionDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            // The converter's result is cast to ExerciseQueryDto, so a converter that returns
            // another type fails here with ClassCastException, delivered as onError.
            return (ExerciseQueryDto) converter.convert(it);
         }

         @Override
         public Object apply(Object o) {
            return transform((ExerciseSelectionDto) o);
         }
      });
      Intrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Gender getSourceType() {
      // ExerciseRepository selects this source when it is asked for Gender.EXERCISE.
      return Gender.EXERCISE;
   }
}
