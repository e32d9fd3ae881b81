package app.progress;

import app.db.dao.StepDao;

import app.util2.DateUtils;

import app.util.Function;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kc.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import tb.a_2;

import ud.Publisher;

import xa.Flowable;
import xa.g_2;
import xa.h_2;

import xb.o_2;

public final class StepsRepository {
   private final StepDao stepDataSource;

   public StepsRepository(final StepDao stepDataSource) {
      Intrinsics.f(stepDataSource, "stepDataSource");
      this.stepDataSource = stepDataSource;
   }

   /**
    * Static accessor that lets the anonymous Function below read the private DAO.
    */
   public static final StepDao getStepDataSource(StepsRepository repository) {
      return repository.stepDataSource;
   }

   // Stores an empty step record for the day and emits it
   private static final void insertEmptyDay(Date dayDate, StepsRepository repository, h_2 emitter) {
      Intrinsics.f(dayDate, "$dayDate");
      Intrinsics.f(repository, "this$0");
      Intrinsics.f(emitter, "it");
      // The new record holds zero steps and is stored before it is emitted.
      StepObject stepObject = new StepObject(dayDate, 0);
      repository.stepDataSource.insertSteps(stepObject);
      StepDayObject stepDayObject = new StepDayObject(stepObject, o_2.j());
      emitter.onSuccess(stepDayObject);
   }

   public final Flowable observeTodaySteps() {
      // The day is fixed when this method runs, so a stream kept past midnight still observes the
      // earlier date.
      final Date currentDate = DateUtils.instance.startOfDay(new Date());
      // The stored record for the day is read first, with insertEmptyDay as the alternative
      // source. Either result then switches to the live stream for the same date.
      Flowable todaySteps = this.stepDataSource.getStep(currentDate).f(a_2.c())
            .g(g_2.b(emitter -> insertEmptyDay(currentDate, this, emitter)).f(a_2.c()))
            .c(new Function() {
               public final Publisher toStepsPublisher(StepDayObject stepDayObject) {
                  // The live stream uses the same currentDate as the first read and passes through
                  // a 700 ms time operator and SharedStepsMapper.
                  Flowable steps = StepsRepository.getStepDataSource(StepsRepository.this).observeSteps(currentDate).a0(700L, TimeUnit.MILLISECONDS).q((Function)SharedStepsMapper.INSTANCE).P(a_2.c());
                  return steps;
               }

               @Override
               public Object apply(Object o) {
                  return toStepsPublisher((StepDayObject)o);
               }
            });
      Intrinsics.e(todaySteps, "flatMapPublisher(...)");
      return todaySteps;
   }
}
