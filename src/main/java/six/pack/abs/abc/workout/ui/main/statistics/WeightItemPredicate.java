/*
 * Selects which statistics entries the weight chart delegate renders: true only for
 * StatisticsViewState.StatisticsChart, whatever the list or position.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeightItemPredicate extends Lambda implements Function3 {
    public final boolean isWeightItem(final Object obj, final List<?> list, final int n) {
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return obj instanceof StatisticsViewState.StatisticsChart;
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        // Unboxes the position from a Number for the untyped three-argument call.
        return this.isWeightItem(o, (List<?>) o2, ((Number)o3).intValue());
    }

    public WeightItemPredicate() {
        super(3);
    }
}
