package app.exercise;

import app.coroutines.Continuation;
import app.datasource.BaseDataSource;
import app.datasource.Gender;
import app.datasource.LevelNames;
import app.db.ExercisesDao;
import app.db.TrainingDao;
import app.migration.convert.Converter;
import app.migration.convert.ExerciseSelectionConverter;
import app.migration.convert.MuscleCategoryConverter;
import app.migration.convert.TrainingConverter;
import app.migration.convert.TrainingDayExerciseConverter;
import app.util.MapFunction;

import base.UnsupportedSourceException;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.old.entity.ExerciseSelectionDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

import reactive.Flowable;
import reactive.Plan;

import runtime.KotlinIntrinsics;

/**
 * Reads exercises from the old database and converts each row with the first
 * registered converter that supports the row's type.
 */
public final class LocalExercisesSource extends BaseDataSource {
   private final TrainingDao exercisesRxDao;
   private final ExercisesDao exercisesDao;

   public LocalExercisesSource(TrainingDao exercisesRxJavaDao, ExercisesDao exercisesDao) {
      KotlinIntrinsics.checkNotNullParameter(exercisesRxJavaDao, "exercisesRxJavaDao");
      KotlinIntrinsics.checkNotNullParameter(exercisesDao, "exercisesDao");
      this.exercisesRxDao = exercisesRxJavaDao;
      this.exercisesDao = exercisesDao;
      // Registration order decides which converter handles a type that several converters support:
      // the first match wins.
      this.registerConverter(new ExerciseSelectionConverter());
      this.registerConverter(new MuscleCategoryConverter());
      this.registerConverter(new TrainingDayExerciseConverter());
      this.registerConverter(new TrainingConverter());
   }

   @Override
   public Flowable getTrainingDays(List training, List level, List day) {
      KotlinIntrinsics.checkNotNullParameter(training, "training");
      KotlinIntrinsics.checkNotNullParameter(level, "level");
      KotlinIntrinsics.checkNotNullParameter(day, "day");
      // The converter is looked up for every emitted list, so a missing registration shows up as a
      // stream error, not during construction.
      Flowable result = this.exercisesRxDao.getTrainingDays(training, level, day).map(new MapFunction() {
         public final List transform(List it) {
            KotlinIntrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            // Takes the first converter whose supports() accepts TrainingDto; any later ones are
            // ignored.
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).supports(TrainingDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            // Throwing inside map ends the stream with an error.
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            // This only presizes the list. The output keeps the input order and length, one
            // converted item per row.
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
            // An empty input gives an empty list. The lookup has already run, so a missing
            // converter fails even then.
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
      KotlinIntrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Flowable getExercisesPage(int page, int size) {
      // The DAO stream is returned as is, with no conversion step and no language argument.
      return this.exercisesRxDao.countTrainingDays(page, size);
   }

   @Override
   public Flowable getTrainingDayExercises(int programId, int sectionId, int dayId, String lang) {
      KotlinIntrinsics.checkNotNullParameter(lang, "lang");
      Flowable result = this.exercisesRxDao.getTrainingDayExercises(programId, sectionId, dayId, lang).map(new MapFunction() {
         public final List transform(List it) {
            KotlinIntrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               // Uses the TrainingDayExerciseDto converter, the same one getProgramExercises uses.
               if (((Converter) candidate).supports(TrainingDayExerciseDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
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
      KotlinIntrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Flowable getProgramExercises(int id, ProgramType programType, String lang) {
      KotlinIntrinsics.checkNotNullParameter(programType, "programType");
      KotlinIntrinsics.checkNotNullParameter(lang, "lang");
      // The program type is passed to the DAO through LevelNames.forProgram instead of directly.
      Flowable result = this.exercisesRxDao.getTrainingExercises(id, LevelNames.forProgram(programType), lang).map(new MapFunction() {
         public final List transform(List it) {
            KotlinIntrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               // Uses the same converter as getTrainingDayExercises.
               if (((Converter) candidate).supports(TrainingDayExerciseDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            Iterable items = (Iterable) it;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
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
      KotlinIntrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Object getProgramId(ProgramType programType, Continuation cont) {
      // This source cannot answer this call. ExerciseRepository sends getProgramId to the FEMALE
      // provider instead.
      throw new UnsupportedSourceException("ExercisesDataSource::getProgramId is not accessible from old Database");
   }

   @Override
   public Plan getExercise(int exerciseId, String lang) {
      KotlinIntrinsics.checkNotNullParameter(lang, "lang");
      // Single-item result, converted by the ExerciseSelectionDto converter and then cast. A
      // converter returning another type fails with ClassCastException.
      Plan result = this.exercisesRxDao.getExercise(exerciseId, lang).map(new MapFunction() {
         public final ExerciseQueryDto transform(ExerciseSelectionDto it) {
            KotlinIntrinsics.checkNotNullParameter(it, "it");
            Converter converter = null;
            for (Object candidate : (Iterable) LocalExercisesSource.this.getConverters()) {
               if (((Converter) candidate).supports(ExerciseSelectionDto.class)) {
                  converter = (Converter) candidate;
                  break;
               }
            }
            if (converter == null) {
               throw new IllegalStateException("Required transformer is not registered");
            }
            return (ExerciseQueryDto) converter.convert(it);
         }

         @Override
         public Object apply(Object o) {
            return transform((ExerciseSelectionDto) o);
         }
      });
      KotlinIntrinsics.checkNotNullExpressionValue(result, "map(...)");
      return result;
   }

   @Override
   public Gender getSourceType() {
      // ExerciseRepository.findProvider compares against this value to route EXERCISE calls here.
      return Gender.EXERCISE;
   }
}
