/*
 * Builds the adapter delegate for StatisticsStatusView items: the summary predicate picks the
 * items, the summary binder sets up each holder, and the layout and binding inflaters create the
 * container view.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import java.util.List;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class StatisticsSummaryDelegates {
    public final AdapterDelegate<List<StatisticsViewState>> createDelegates() {
        return new DslViewBindingListAdapterDelegate(
                SummaryBindingInflater.instance,
                new SummaryItemPredicate(),
                SummaryDelegateBinder.instance,
                SummaryLayoutInflaterProvider.instance
        );
    }
}
