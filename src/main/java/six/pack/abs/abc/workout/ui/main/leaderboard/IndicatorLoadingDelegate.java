package six.pack.abs.abc.workout.ui.main.leaderboard;

import b4.c_2;

import six.pack.abs.abc.workout.R;

public final class IndicatorLoadingDelegate {
    /**
     * Builds the delegate for LeaderboardItem.LoadingItem rows from R.layout.indicator_loading,
     * with no per-item values bound.
     */
    public final c_2 createDelegate() {
        IndicatorBinder indicatorBinding = IndicatorBinder.INSTANCE;
        IndicatorItemPredicate indicatorItemPredicate = new IndicatorItemPredicate();
        IndicatorViewInflater indicatorViewInflater = IndicatorViewInflater.INSTANCE;
        return new b4.f_2(R.layout.indicator_loading, indicatorItemPredicate, indicatorBinding, indicatorViewInflater);
    }
}
