package di;

import six.pack.abs.abc.workout.ui.main.statistics.StatisticsFragment;

/**
 * Entry point that supplies dependencies to StatisticsFragment.
 */
public interface StatisticsFragmentComponent {
    void inject(StatisticsFragment fragment);
}
