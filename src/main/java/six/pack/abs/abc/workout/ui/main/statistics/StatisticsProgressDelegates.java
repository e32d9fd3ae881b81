package six.pack.abs.abc.workout.ui.main.statistics;

import b4.c_2;

import jc.l_2;

public final class StatisticsProgressDelegates {
    private final l_2 clickListener;

    public StatisticsProgressDelegates(l_2 clickListener) {
        kc.l_2.f(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Builds delegates that render only StreakStatisticsView items into the progress layout.
     */
    public final c_2 createDelegates() {
        return new b4.g_2(
                ProgressBindingInflater.instance,
                new ProgressItemPredicate(),
                ProgressDelegateBinder.instance,
                ProgressLayoutInflaterProvider.instance
        );
    }
}
