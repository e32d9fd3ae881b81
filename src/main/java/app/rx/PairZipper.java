/*
 * Stateless shared BiFunction that turns its two arguments into a Kotlin Pair, with the first
 * argument first.
 */
package app.rx;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.TuplesKt;

final class PairZipper implements BiFunction {
  public static final PairZipper INSTANCE;

  @Override
  public final Pair apply(Object t1, Object t2) {
    return TuplesKt.to(t1, t2);
  }

  PairZipper() {
  }

  static {
    PairZipper instance = new PairZipper();
    INSTANCE = instance;
  }
}
