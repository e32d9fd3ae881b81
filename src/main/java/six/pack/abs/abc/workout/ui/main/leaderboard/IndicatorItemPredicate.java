/*
 * Decides which leaderboard entries the loading-indicator delegate renders: an entry matches only
 * when it is a LeaderboardItem.LoadingItem.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndicatorItemPredicate extends Lambda implements Function3 {
    public final boolean isIndicatorItem(Object obj, List<?> list, int i) {
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return obj instanceof LeaderboardItem.LoadingItem;
    }

    @Override
    public Object invoke(Object p, Object p2, Object p3) {
        // The position arrives boxed as a Number. The list must be non-null, but neither it nor
        // the position affects the answer.
        return isIndicatorItem(p, (List) p2, ((Number) p3).intValue());
    }

    public IndicatorItemPredicate() {
        super(3);
    }
}
