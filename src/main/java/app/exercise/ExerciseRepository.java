/*
 * Routes exercise queries to one of two data sources, picked on each call by matching the given
 * source type against each provider's getSourceType(). Queries that need a language subscribe to
 * LocaleRepository.observeLanguage() and rerun the provider query for every language it emits. The
 * other queries call the provider once. All provider streams are subscribed on the io scheduler,
 * and program ids always come from the FEMALE source.
 */
package app.exercise;

import app.core.LocaleRepository;
import kotlin.coroutines.Continuation;
import app.datasource.BaseDataSource;
import app.datasource.Gender;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

public final class ExerciseRepository {
   private final LocalExercisesSource exercisesProvider;
   private final FemaleProgramRepository femaleProvider;
   private final LocaleRepository localeRepository;
   /**
    * Fixed lookup order: the local exercises source first, then the female source; findProvider
    * returns the first one whose type matches.
    */
   private final List<BaseDataSource> providers;

   public ExerciseRepository(LocalExercisesSource exercisesExercisesDataProvider, FemaleProgramRepository femaleDataProvider, LocaleRepository localeRepository) {
      Intrinsics.checkNotNullParameter(exercisesExercisesDataProvider, "exercisesExercisesDataProvider");
      Intrinsics.checkNotNullParameter(femaleDataProvider, "femaleDataProvider");
      Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
      this.exercisesProvider = exercisesExercisesDataProvider;
      this.femaleProvider = femaleDataProvider;
      this.localeRepository = localeRepository;
      this.providers = CollectionsKt.listOf(new BaseDataSource[]{this.exercisesProvider, this.femaleProvider});
   }

   /** Returns the provider whose source type matches, or throws if there is none. */
   private final BaseDataSource findProvider(Gender sourceType) {
      // Linear search that compares enum values by identity; if two providers report the same type
      // the earlier one in the list wins, and no match ends in a NoSuchElementException.
      Iterator iterator = this.providers.iterator();

      Object match;
      while(true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            BaseDataSource provider = (BaseDataSource)element;
            if (provider.getSourceType() != sourceType) {
               continue;
            }

            match = element;
            break;
         }

         match = null;
         break;
      }

      if (match != null) {
         return (BaseDataSource)match;
      } else {
         throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
   }

   public final Flowable getTrainingDayExercises(Gender databaseDataProvider, int trainingId, int level, int day) {
      Intrinsics.checkNotNullParameter(databaseDataProvider, "databaseDataProvider");
      // observeLanguage() is converted with LATEST backpressure, so only the newest unconsumed
      // language is kept. flatMap starts a new provider query for each language and does not
      // cancel earlier ones, so items from queries for previous languages are still merged into
      // the result.
      Flowable result = this.localeRepository.observeLanguage().toFlowable(BackpressureStrategy.LATEST).flatMap(new Function() {
         public final Publisher exercises(String lang) {
            // The provider is looked up inside the function, so an unknown source type reaches
            // subscribers as onError when a language arrives, not as an exception from this
            // method.
            BaseDataSource provider = ExerciseRepository.this.findProvider(databaseDataProvider);
            int localTrainingId = trainingId;
            int localLevel = level;
            int localDay = day;
            Intrinsics.checkNotNull(lang);
            return provider.getTrainingDayExercises(localTrainingId, localLevel, localDay, lang).subscribeOn(Schedulers.io());
         }

         @Override
         public Object apply(Object o) {
            return exercises((String) o);
         }
      });
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   public final Flowable getExercisesPage(Gender databaseDataProvider, int page, int size) {
      Intrinsics.checkNotNullParameter(databaseDataProvider, "databaseDataProvider");
      // No language is needed here, so the provider is resolved at once and an unmatched type
      // throws from this call rather than through the stream.
      Flowable result = this.findProvider(databaseDataProvider).getExercisesPage(page, size).subscribeOn(Schedulers.io());
      Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(...)");
      return result;
   }

   public final Single getExercise(Gender databaseDataProvider, int id) {
      Intrinsics.checkNotNullParameter(databaseDataProvider, "databaseDataProvider");
      // Only the first exercise is used: take(1) disposes the language stream after one result, so
      // later language changes do not reload it. If the language stream completes without
      // emitting, singleOrError signals NoSuchElementException.
      Single result = this.localeRepository.observeLanguage().flatMapSingle(new Function() {
         public final SingleSource exercise(String lang) {
            BaseDataSource provider = ExerciseRepository.this.findProvider(databaseDataProvider);
            int localId = id;
            Intrinsics.checkNotNull(lang);
            return provider.getExercise(localId, lang).subscribeOn(Schedulers.io());
         }

         @Override
         public Object apply(Object o) {
            return exercise((String) o);
         }
      }).take(1L).singleOrError();
      Intrinsics.checkNotNullExpressionValue(result, "singleOrError(...)");
      return result;
   }

   public final Object getProgramId(ProgramType programType, Continuation cont) {
      // Ignores any caller choice of source and always asks the FEMALE provider; the Continuation
      // is passed through and the provider's return value is handed back unchanged.
      return this.findProvider(Gender.FEMALE).getProgramId(programType, cont);
   }

   public final Flowable getProgramExercises(Gender databaseDataProvider, int id, ProgramType program) {
      Intrinsics.checkNotNullParameter(databaseDataProvider, "databaseDataProvider");
      Intrinsics.checkNotNullParameter(program, "program");
      // Same per-language pattern as getTrainingDayExercises: each emitted language runs a new
      // program query, merged with any that are still running.
      Flowable result = this.localeRepository.observeLanguage().toFlowable(BackpressureStrategy.LATEST).flatMap(new Function() {
         public final Publisher exercises(String lang) {
            BaseDataSource provider = ExerciseRepository.this.findProvider(databaseDataProvider);
            int localId = id;
            ProgramType localProgram = program;
            Intrinsics.checkNotNull(lang);
            return provider.getProgramExercises(localId, localProgram, lang).subscribeOn(Schedulers.io());
         }

         @Override
         public Object apply(Object o) {
            return exercises((String) o);
         }
      });
      Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
      return result;
   }

   public final Flowable getTrainingDays(Gender databaseDataProvider, List training, List level, List day) {
      Intrinsics.checkNotNullParameter(databaseDataProvider, "databaseDataProvider");
      Intrinsics.checkNotNullParameter(training, "training");
      Intrinsics.checkNotNullParameter(level, "level");
      Intrinsics.checkNotNullParameter(day, "day");
      // Resolved eagerly like getExercisesPage; the three filter lists are passed to the provider
      // as given.
      Flowable result = this.findProvider(databaseDataProvider).getTrainingDays(training, level, day).subscribeOn(Schedulers.io());
      Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(...)");
      return result;
   }
}
