/*
 * Builds the adapter delegate that renders LeaderboardItem.LoadingItem entries with the
 * indicator_loading layout, joining the type predicate, the empty setup step and the row inflater.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import six.pack.abs.abc.workout.R;

public final class IndicatorLoadingDelegate {
    public final AdapterDelegate<List<LeaderboardItem>> createDelegate() {
        IndicatorBinder indicatorBinding = IndicatorBinder.INSTANCE;
        // A new predicate is made on each call, while the binder and inflater are shared
        // singletons.
        IndicatorItemPredicate indicatorItemPredicate = new IndicatorItemPredicate();
        IndicatorViewInflater indicatorViewInflater = IndicatorViewInflater.INSTANCE;
        return new DslListAdapterDelegate(R.layout.indicator_loading, indicatorItemPredicate, indicatorBinding, indicatorViewInflater);
    }
}
