/*
 * Produces today's running calorie figure from minute ticks and today's step count.
 * observeCalories combines both streams and recomputes from the latest of each whenever either
 * emits; it emits nothing until both have emitted once. The figure grows with the hours elapsed
 * since a start time kept in preferences, or since midnight when that time is not today, plus the
 * step count.
 */
package app.progress;

import app.core.UserProfile;

import app.util2.DateUtils;

import app.watcher.MinuteWatcherRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import six.pack.abs.abc.workout.TrainingApplication;

public final class CaloriesRepository {
   private final StepsRepository stepsRepository;
   private final MinuteWatcherRepository minuteWatcherRepository;

   public CaloriesRepository(StepsRepository stepsRepository, MinuteWatcherRepository minuteWatcherRepository) {
      Intrinsics.checkNotNullParameter(stepsRepository, "stepsRepository");
      Intrinsics.checkNotNullParameter(minuteWatcherRepository, "minuteWatcherRepository");
      this.stepsRepository = stepsRepository;
      this.minuteWatcherRepository = minuteWatcherRepository;
   }

   private static final Integer calculateCalories(Calendar currentTime, int steps) {
      // A missing preference defaults to now, which is today, so elapsed time starts near zero.
      long installTimeMs = TrainingApplication.Companion.getPreferences().getLong(":pref:install:time", Calendar.getInstance().getTimeInMillis());
      Date installDate = new Date(installTimeMs);
      DateUtils dateUtils = DateUtils.instance;
      if (!dateUtils.isToday(installDate)) {
         Date now = currentTime.getTime();
         Intrinsics.checkNotNullExpressionValue(now, "getTime(...)");
         installDate = dateUtils.startOfDay(now);
      }

      long currentTimeMs = currentTime.getTimeInMillis();
      long timeSinceInstall = currentTimeMs - installDate.getTime();
      // Elapsed milliseconds divided by 3600 and then by 1000 give hours: 08:00 to 10:00 is
      // 7,200,000, then 2000, then 2.0.
      float secondsSinceInstall = (float)timeSinceInstall / 3600.0F;
      float msSinceInstall = secondsSinceInstall / (float)1000;
      // The factor is 70 when the profile weight is zero or below, otherwise 65; 2.0 hours at 65
      // plus 1000 steps rounds to 1130.
      float hoursSinceInstall = msSinceInstall * (float)(UserProfile.Companion.getInstance().getWeight() <= 0.0F ? 70 : 65);
      return MathKt.roundToInt(hoursSinceInstall + (float)steps);
   }

   public final Flowable observeCalories() {
      // LATEST keeps only the newest tick when downstream lags.
      Flowable minutes = this.minuteWatcherRepository.observeMinutes().toFlowable(BackpressureStrategy.LATEST);
      Flowable dailySteps = this.observeDailySteps();
      Flowable calories = Flowable.combineLatest(minutes, dailySteps, (minute, steps) -> calculateCaloriesAt((Calendar)minute, (Integer)steps));
      Intrinsics.checkNotNullExpressionValue(calories, "combineLatest(...)");
      return calories;
   }

   public final Flowable observeDailySteps() {
      Flowable dailySteps = this.stepsRepository.observeTodaySteps().map((Function)StepsMapper.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(dailySteps, "map(...)");
      return dailySteps;
   }

   public final int getDailyStepGoal() {
      // Returns 2500 when the profile's gender preference is true, otherwise 2000.
      return ((Boolean)UserProfile.Companion.getInstance().getGenderPref().get()).booleanValue() ? 2500 : 2000;
   }

   public static Integer calculateCaloriesAt(Calendar currentTime, int steps) {
      return calculateCalories(currentTime, steps);
   }

}
