/*
 * Decides which items the community delegate handles: it returns true only for
 * LeaderboardItem.CommunityItem, whatever the list or position. The list argument must still be
 * non-null, or the check throws.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommunityItemPredicate extends Lambda implements Function3 {
    public final boolean isCommunityItem(Object $noName_0, List $noName_1, int $noName_2) {
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return $noName_0 instanceof LeaderboardItem.CommunityItem;
    }

    public CommunityItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return isCommunityItem(p1, (List) p2, ((Number) p3).intValue());
    }
}
