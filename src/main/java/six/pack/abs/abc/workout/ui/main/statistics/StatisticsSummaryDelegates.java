package six.pack.abs.abc.workout.ui.main.statistics;

import b4.c_2;

public final class StatisticsSummaryDelegates {
    /**
     * Pairs the container binding with a check that accepts only StatisticsStatusView items.
     */
    public final c_2 createDelegates() {
        return new b4.g_2(
                SummaryBindingInflater.instance,
                new SummaryItemPredicate(),
                SummaryDelegateBinder.instance,
                SummaryLayoutInflaterProvider.instance
        );
    }
}
