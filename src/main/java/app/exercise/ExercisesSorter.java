/*
 * Shared stateless map function that sorts an exercise list by handing it to ExerciseListSorter
 * and returning that sorter's sorted() result; a null list fails the parameter check with an
 * exception.
 */
package app.exercise;

import app.migration.convert.ExerciseListSorter;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ExercisesSorter implements Function {
   public static final ExercisesSorter INSTANCE;

   public final List sort(List it) {
      Intrinsics.checkNotNullParameter(it, "it");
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
