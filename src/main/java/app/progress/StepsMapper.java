/*
 * Turns a day's step record into an integer by multiplying its total steps by a ratio that
 * UnitConverter derives from the stored height or a default, then rounding to the nearest value.
 * It serves as a map function on step streams.
 */
package app.progress;

import app.fit.UnitConverter;

import io.reactivex.functions.Function;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;

final class StepsMapper implements Function {
   public static final StepsMapper INSTANCE = new StepsMapper();

   public final Integer toStepsCount(StepDayObject stepsObject) {
      Intrinsics.checkNotNullParameter(stepsObject, "stepsObject");
      UnitConverter converter = UnitConverter.INSTANCE;
      float heightOrDefault = converter.getHeightOrDefault();
      int stepsCount = MathKt.roundToInt(converter.computeRatio(heightOrDefault) * (float)stepsObject.getStepObject().getTotalSteps());
      return stepsCount;
   }

   @Override
   public Object apply(Object o) {
      return toStepsCount((StepDayObject)o);
   }
}
