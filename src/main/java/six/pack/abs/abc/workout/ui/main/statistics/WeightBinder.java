/*
 * Creates the view binding for the weight chart row, inflating StatisticsChartBinding into the
 * given parent without attaching it.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.StatisticsChartBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WeightBinder extends Lambda implements Function2 {
    public static final WeightBinder INSTANCE = new WeightBinder();

    public final StatisticsChartBinding bind(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still gives the root the right layout params.
        final StatisticsChartBinding inflate = StatisticsChartBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        // The adapter delegate calls this with the inflater first and the parent second; swapping
        // them fails the casts.
        return this.bind((LayoutInflater)o, (ViewGroup)o2);
    }

    WeightBinder() {
        super(2);
    }
}
