package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import java.util.List;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.jvm.functions.Function1;

public final class StatisticsProgressDelegates {
    private final Function1 clickListener;

    public StatisticsProgressDelegates(Function1 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Builds delegates that render only StreakStatisticsView items into the progress layout; a tap
     * on one hands it to the click listener.
     */
    public final AdapterDelegate<List<StatisticsViewState>> createDelegates() {
        return new DslViewBindingListAdapterDelegate(
                ProgressBindingInflater.instance,
                new ProgressItemPredicate(),
                new ProgressDelegateBinder(clickListener),
                ProgressLayoutInflaterProvider.instance
        );
    }
}
