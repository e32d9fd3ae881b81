/*
 * Builds the adapter delegate for the weight chart in the statistics list. The delegate inflates
 * the chart binding, matches only StatisticsChart states and sets the fixed header and button
 * texts once per holder. It then registers a WeightListBindHandler that fills in the values on
 * every bind. The tracking listener given to the constructor is what that handler runs when the
 * track-weight button is tapped.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import java.util.List;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import app.binding.StatisticsChartBinding;
import app.core.AppContext;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

public final class WeightDelegateFactory {
    /**
     * Called with no arguments each time the track-weight button is tapped in any row bound by
     * this factory's delegate.
     */
    private final Function0 trackingListener;

    public WeightDelegateFactory(final Function0 trackingClickListener) {
        Intrinsics.checkNotNullParameter(trackingClickListener, "trackingClickListener");
        this.trackingListener = trackingClickListener;
    }

    /**
     * Static accessor that the bind handler uses to reach the listener.
     */
    public static final Function0 getTrackingListener(final WeightDelegateFactory weightDelegateFactory) {
        return weightDelegateFactory.trackingListener;
    }

    public final AdapterDelegate<List<StatisticsViewState>> createDelegate() {
        final class ChartBindingInitializer extends Lambda implements Function1 {
            /**
             * Runs once per holder, so the labels set here are never refreshed on rebind; values
             * that change per item are left to WeightListBindHandler.
             */
            public final void bind(final AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder) {
                Intrinsics.checkNotNullParameter(adapterDelegateViewBindingViewHolder, "$this$adapterDelegateViewBinding");
                ((StatisticsChartBinding)adapterDelegateViewBindingViewHolder.getBinding()).averageHeaderLabel.setText((CharSequence)AppContext.Companion.getString(R.string.label_last_30_days));
                ((StatisticsChartBinding)adapterDelegateViewBindingViewHolder.getBinding()).headerLabel.setText((CharSequence)AppContext.Companion.getString(R.string.group_weight));
                ((StatisticsChartBinding)adapterDelegateViewBindingViewHolder.getBinding()).currentHeaderLabel.setText((CharSequence)AppContext.Companion.getString(R.string.label_current));
                ((StatisticsChartBinding)adapterDelegateViewBindingViewHolder.getBinding()).trackWeightButton.setText((CharSequence)AppContext.Companion.getString(R.string.button_track_weight));
                // Each handler keeps this factory, so every bind wires the button to the same
                // tracking listener.
                adapterDelegateViewBindingViewHolder.bind(new WeightListBindHandler(adapterDelegateViewBindingViewHolder, WeightDelegateFactory.this));
            }

            @Override
            public Object invoke(final Object o) {
                bind((AdapterDelegateViewBindingViewHolder) o);
                return Unit.INSTANCE;
            }

            ChartBindingInitializer() {
                super(1);
            }
        }
        // The arguments go in a fixed order: binding factory, predicate, per-holder setup, then
        // the inflater provider.
        return new DslViewBindingListAdapterDelegate(WeightBinder.INSTANCE, new WeightItemPredicate(), new ChartBindingInitializer(), WeightViewInflater.INSTANCE);
    }
}
