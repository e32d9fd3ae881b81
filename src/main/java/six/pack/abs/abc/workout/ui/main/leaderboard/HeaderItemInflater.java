/*
 * Inflates a header row from the layout id that the delegate supplies, using the parent's context
 * and attachToRoot false so that the RecyclerView attaches the view. invoke unboxes the layout id
 * before calling inflateItem, and HeaderDelegateFactory shares the stateless INSTANCE.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderItemInflater extends Lambda implements Function2 {
    public static final HeaderItemInflater INSTANCE = new HeaderItemInflater();

    public HeaderItemInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return inflateItem((ViewGroup) p1, ((Number) p2).intValue());
    }

    public final View inflateItem(ViewGroup $this$null, int layout) {
        Intrinsics.checkNotNullParameter($this$null, "parent");
        View inflate = LayoutInflater.from($this$null.getContext()).inflate(layout, $this$null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return inflate;
    }
}
