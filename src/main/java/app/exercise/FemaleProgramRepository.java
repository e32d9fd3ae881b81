/*
 * Serves female workout data by passing each BaseDataSource query to the injected DataRepository
 * and adapting its arguments on the way. Integer program indices become ProgramType constants,
 * chosen by ordinal, before the repository is queried. Program exercise lists go through
 * ListMapper, so subscribers receive them sorted by ExerciseListSorter. The only state is the
 * final repository reference, so the query methods need no call order.
 */
package app.exercise;

import app.data.DataRepository;
import app.data.ExerciseSource;
import app.datasource.BaseDataSource;
import app.datasource.Gender;
import app.migration.convert.ExerciseListSorter;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

public final class FemaleProgramRepository extends BaseDataSource {
   @NotNull
   private final DataRepository source;

   /**
    * Rejects a null repository at construction, so every query method can use source without its
    * own null check.
    */
   public FemaleProgramRepository(@NotNull DataRepository femaleDataSource) {
      super();
      Intrinsics.checkNotNullParameter(femaleDataSource, "femaleDataSource");
      this.source = femaleDataSource;
   }

   @NotNull
   @Override
   public Single getExercise(int programType, @NotNull String lang) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      return this.source.findByIdAndName(programType, lang);
   }

   @Nullable
   @Override
   public Object getProgramId(@NotNull ProgramType programType, @NotNull Continuation continuation) {
      // Suspending call: the Continuation is handed straight through, so the returned Object is
      // whatever fetchRepeats returns, either its value or the coroutine suspension marker.
      return this.source.fetchRepeats(programType, continuation);
   }

   @NotNull
   @Override
   public Flowable getTrainingDays(@NotNull List training, @NotNull List level, @NotNull List day) {
      Intrinsics.checkNotNullParameter(training, "training");
      Intrinsics.checkNotNullParameter(level, "level");
      Intrinsics.checkNotNullParameter(day, "day");
      ExerciseSource exerciseSource = this.source;
      // Each level value is read as an ordinal into ProgramType.values(); for example, levels [0,
      // 1] become the first two constants. The list is presized to the input size when levels is a
      // Collection, otherwise to 10. An element that is not a Number throws ClassCastException
      // outside the try block, so the fallback does not absorb it.
      Iterable levels = (Iterable)level;
      Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(levels, 10)));
      Iterator iterator = levels.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int it = ((Number)item).intValue();
         ProgramType type;

         // An index outside the known program types falls back to BEGINNER_ABS.
         try {
            type = ProgramType.values()[it];
         } catch (Exception e) {
            type = ProgramType.BEGINNER_ABS;
         }

         destination.add(type);
      }

      List types = (List)destination;
      return exerciseSource.observeByIds(types, day);
   }

   @NotNull
   @Override
   public Flowable getExercisesPage(int programType, int index) {
      // The index alone picks the type by ordinal. An index outside ProgramType.values() throws
      // ArrayIndexOutOfBoundsException here, because this method has no fallback like the one in
      // getTrainingDays.
      return this.source.observeByType(ProgramType.values()[index]);
   }

   @NotNull
   @Override
   public Flowable getTrainingDayExercises(int preferredLevel, int programId, int iconIndex, @NotNull String lang) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      // -1 selects the test workout, which always uses index 0.
      iconIndex = preferredLevel == -1 ? 0 : iconIndex;
      // For any other preferredLevel, programId is an ordinal into ProgramType.values() and
      // iconIndex passes through unchanged. For example, preferredLevel 2, programId 1 and
      // iconIndex 4 query values()[1] at index 4. An out-of-range programId throws
      // ArrayIndexOutOfBoundsException.
      ProgramType type = preferredLevel == -1 ? ProgramType.TEST_WORKOUT : ProgramType.values()[programId];
      return this.source.observeByTypeIndexName(type, iconIndex, lang);
   }

   @NotNull
   @Override
   public Flowable getProgramExercises(int preferredLevel, @NotNull ProgramType programType, @NotNull String lang) {
      Intrinsics.checkNotNullParameter(programType, "programType");
      Intrinsics.checkNotNullParameter(lang, "lang");
      // Every list the repository emits is re-sorted by ListMapper before it reaches subscribers.
      return this.source.observeByTypeAndName(programType, lang).map(ListMapper.INSTANCE);
   }

   @NotNull
   @Override
   public Gender getSourceType() {
      return Gender.FEMALE;
   }

   /**
    * Stateless singleton that converts each emitted list through ExerciseListSorter.
    */
   static final class ListMapper implements Function {
      public static final ListMapper INSTANCE = new ListMapper();

      @NotNull
      public final List convert(@NotNull List it) {
         Intrinsics.checkNotNullParameter(it, "it");
         return (new ExerciseListSorter(it)).sorted();
      }

      @Override
      public Object apply(Object o) {
         return convert((List)o);
      }
   }
}
