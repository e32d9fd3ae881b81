/*
 * Matches the entries handled by the winner-row delegate: true only for
 * LeaderboardItem.WinnerItem, whatever the list or position.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrainingFirstItemPredicate extends Lambda implements Function3 {
    public final boolean isTrainingFirstItem(Object obj, List<?> list, int i) {
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return obj instanceof LeaderboardItem.WinnerItem;
    }

    @Override
    public Object invoke(Object p, Object p2, Object p3) {
        // Adapts the untyped three-argument call by unboxing the position from a Number.
        return isTrainingFirstItem(p, (List) p2, ((Number) p3).intValue());
    }

    public TrainingFirstItemPredicate() {
        super(3);
    }
}
