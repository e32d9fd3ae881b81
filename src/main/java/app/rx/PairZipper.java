package app.rx;

import app.util.BiFunction;

import base.StreakStatusPair;
import base.StreakStatusPairs;

final class PairZipper implements BiFunction {
  public static final PairZipper INSTANCE;

  @Override
  public final StreakStatusPair apply(Object t1, Object t2) {
    // t1 comes from the first source and t2 from the second, kept in that order.
    return StreakStatusPairs.of(t1, t2);
  }

  PairZipper() {
  }

  static {
    PairZipper instance = new PairZipper();
    INSTANCE = instance;
  }
}
