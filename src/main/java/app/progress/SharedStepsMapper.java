package app.progress;

import app.util.Function;

import kc.Intrinsics;

import ud.Publisher;

import xa.Flowable;

/**
 * StepsRepository uses this through q(...); each call applies V(1) to the given Flowable.
 */
final class SharedStepsMapper implements Function {
   public static final SharedStepsMapper INSTANCE = new SharedStepsMapper();

   public final Publisher replayLatest(Flowable it) {
      Intrinsics.f(it, "it");
      Publisher latest = it.V(1);
      return latest;
   }

   @Override
   public Object apply(Object o) {
      return replayLatest((Flowable)o);
   }
}
