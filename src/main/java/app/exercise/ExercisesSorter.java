package app.exercise;

import app.migration.convert.ExerciseListSorter;
import app.util.MapFunction;

import java.util.List;

import runtime.KotlinIntrinsics;

/**
 * The order comes entirely from ExerciseListSorter. This class only adapts it to MapFunction so it
 * can be passed to map().
 */
final class ExercisesSorter implements MapFunction {
   public static final ExercisesSorter INSTANCE;

   public final List sort(List it) {
      KotlinIntrinsics.checkNotNullParameter(it, "it");
      return (new ExerciseListSorter(it)).sorted();
   }

   @Override
   public Object apply(Object o) {
      return sort((List) o);
   }

   ExercisesSorter() {
   }

   static {
      ExercisesSorter instance = new ExercisesSorter();
      INSTANCE = instance;
   }
}
