/*
 * Selects the items the header delegate handles: it returns true only for
 * LeaderboardItem.HeaderItem, regardless of list or position. The list argument must be non-null,
 * or the check throws.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderItemPredicate extends Lambda implements Function3 {
    public final boolean isHeaderItem(Object $this$null, List $noName_1, int $noName_2) {
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return $this$null instanceof LeaderboardItem.HeaderItem;
    }

    public HeaderItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return isHeaderItem(p1, (List) p2, ((Number) p3).intValue());
    }
}
