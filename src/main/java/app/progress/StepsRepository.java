/*
 * Streams today's step records from the step DAO. observeTodaySteps first reads today's record on
 * the io scheduler, inserting and emitting a zero-step record when none exists. Only then does it
 * switch to the DAO's live query for the same day. Live updates are grouped into 700 ms windows,
 * and only the last record of each window is passed on.
 */
package app.progress;

import app.db.dao.StepDao;

import app.util2.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import kotlin.collections.CollectionsKt;

import org.reactivestreams.Publisher;

public final class StepsRepository {
   private final StepDao stepDataSource;

   public StepsRepository(final StepDao stepDataSource) {
      Intrinsics.checkNotNullParameter(stepDataSource, "stepDataSource");
      this.stepDataSource = stepDataSource;
   }

   /**
    * Gives the anonymous Function in observeTodaySteps access to the private DAO.
    */
   public static final StepDao getStepDataSource(StepsRepository repository) {
      return repository.stepDataSource;
   }

   // Stores an empty step record for the day and emits it
   private static final void insertEmptyDay(Date dayDate, StepsRepository repository, MaybeEmitter emitter) {
      Intrinsics.checkNotNullParameter(dayDate, "$dayDate");
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(emitter, "it");
      StepObject stepObject = new StepObject(dayDate, 0);
      // Runs on the io scheduler because the Maybe that calls this is subscribed there.
      repository.stepDataSource.insertSteps(stepObject);
      StepDayObject stepDayObject = new StepDayObject(stepObject, CollectionsKt.emptyList());
      emitter.onSuccess(stepDayObject);
   }

   public final Flowable observeTodaySteps() {
      // Today's start is fixed once per call, so a subscription kept past midnight still follows
      // the earlier day.
      final Date currentDate = DateUtils.instance.startOfDay(new Date());
      Flowable todaySteps = this.stepDataSource.getStep(currentDate).subscribeOn(Schedulers.io())
            .switchIfEmpty(Maybe.create(emitter -> insertEmptyDay(currentDate, this, emitter)).subscribeOn(Schedulers.io()))
            .flatMapPublisher(new Function() {
               // The record from the first read is not emitted; it only ensures that any needed
               // insert runs before the live query starts.
               public final Publisher toStepsPublisher(StepDayObject stepDayObject) {
                  // The live stream uses the same currentDate as the first read and passes through
                  // 700 ms windows and SharedStepsMapper.
                  Flowable steps = StepsRepository.getStepDataSource(StepsRepository.this).observeSteps(currentDate).window(700L, TimeUnit.MILLISECONDS).flatMap((Function)SharedStepsMapper.INSTANCE).subscribeOn(Schedulers.io());
                  return steps;
               }

               @Override
               public Object apply(Object o) {
                  return toStepsPublisher((StepDayObject)o);
               }
            });
      Intrinsics.checkNotNullExpressionValue(todaySteps, "flatMapPublisher(...)");
      return todaySteps;
   }
}
