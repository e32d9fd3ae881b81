/*
 * Pairs the latest values of two flowables as Kotlin Pairs through the shared PairZipper.
 */
package app.rx;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

/** Combines the latest values of two flowables into pairs. */
public final class CombineLatestHelper {
  public static final CombineLatestHelper INSTANCE;

  public final Flowable combineLatest(Flowable source1, Flowable source2) {
    Intrinsics.checkNotNullParameter(source1, "source1");
    Intrinsics.checkNotNullParameter(source2, "source2");
    // Nothing is emitted until both sources have emitted; after that, each emission is paired with
    // the other source's latest value, so 1, then "a", then 2 yields (1,"a") and then (2,"a").
    Flowable combined = Flowable.combineLatest(source1, source2, PairZipper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(combined, "Flowable.combineLatest(s\u2026> { t1, t2 -> t1 to t2 })");
    return combined;
  }

  private CombineLatestHelper() {
  }

  static {
    CombineLatestHelper instance = new CombineLatestHelper();
    INSTANCE = instance;
  }
}
