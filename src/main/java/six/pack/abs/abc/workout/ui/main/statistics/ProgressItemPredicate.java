/*
 * Accepts an item for the streak delegate only when it is a StreakStatisticsView; the item list
 * and position play no part beyond a null check on the list.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressItemPredicate extends Lambda implements Function3 {

    public final boolean isForItem(Object item, List items, int index) {
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return item instanceof StatisticsViewState.StreakStatisticsView;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return isForItem(o, (List) o1, ((Number) o2).intValue());
    }

    public ProgressItemPredicate() {
        super(3);
    }
}
