/*
 * Stores weight entries through the weight DAO and derives a goal weight from the user profile.
 * invoke records one entry dated at local midnight and follows the coroutine convention of
 * returning the suspend marker or Unit. observeWeights streams weight lists for a given number of
 * days.
 */
package app.progress;

import app.core.TimedCallback;

import app.core.UnitSystem;

import app.core.UserProfile;

import kotlin.coroutines.Continuation;

import app.db.dao.WeightDao;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.math.MathKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public final class WeightRepository implements TimedCallback {
   private final WeightDao weightDataSource;

   public WeightRepository(WeightDao weightDataSource) {
      Intrinsics.checkNotNullParameter(weightDataSource, "weightDataSource");
      this.weightDataSource = weightDataSource;
   }

   @Override
   public Object invoke(float weight, Date date, Continuation continuation) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so the stored
      // date is that day's midnight.
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      WeightDao dataSource = this.weightDataSource;
      Date time = calendar.getTime();
      Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
      WeightDto[] weights = new WeightDto[]{new WeightDto(0, weight, time)};
      Object result = dataSource.insertWeights((WeightDto[])weights, continuation);
      // Returning the COROUTINE_SUSPENDED marker tells the caller that the insert will resume it
      // later; otherwise the call has finished and yields Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   public final int getGoalWeight() {
      int goal;
      // With no goal set, the goal is the weight minus 8, rounded, or 50 when the weight is 8 or
      // less.
      if (UserProfile.Companion.getInstance().getGoal() == 0) {
         if (UserProfile.Companion.getInstance().getWeight() > (float)8) {
            goal = MathKt.roundToInt(UserProfile.Companion.getInstance().getWeight() - (float)8);
         } else {
            goal = 50;
         }
      } else {
         goal = UserProfile.Companion.getInstance().getGoal();
      }

      int maxDifference;
      if (UserProfile.Companion.getInstance().getWeightMetrics() == UnitSystem.CI) {
         maxDifference = 10;
      } else {
         maxDifference = 22;
      }

      int result;
      // Limits the gap to 10 in CI units or 22 otherwise: a weight of 90 with a goal of 70 in CI
      // gives 90 - 10 = 80.
      if (MathKt.roundToInt(UserProfile.Companion.getInstance().getWeight()) - goal > maxDifference) {
         result = MathKt.roundToInt(UserProfile.Companion.getInstance().getWeight()) - maxDifference;
      } else {
         result = goal;
      }

      return result;
   }

   public final Flowable observeWeights(int days) {
      Flowable weights = this.weightDataSource.observeWeight(days).map((Function)ListCopier.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(weights, "map(...)");
      return weights;
   }
}
