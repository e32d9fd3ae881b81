package app.progress;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

/**
 * StepsRepository uses this through flatMap(...) over time windows; each call applies takeLast(1) to
 * the given window.
 */
final class SharedStepsMapper implements Function {
   public static final SharedStepsMapper INSTANCE = new SharedStepsMapper();

   public final Publisher replayLatest(Flowable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Publisher latest = it.takeLast(1);
      return latest;
   }

   @Override
   public Object apply(Object o) {
      return replayLatest((Flowable)o);
   }
}
