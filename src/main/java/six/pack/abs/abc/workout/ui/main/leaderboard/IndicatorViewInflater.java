/*
 * Inflates a loading-indicator row from the layout resource the delegate passes in.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndicatorViewInflater extends Lambda implements Function2 {
    public static final IndicatorViewInflater INSTANCE = new IndicatorViewInflater();

    public final View inflate(ViewGroup parent, int layoutRes) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's root LayoutParams are resolved against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // Throws if inflation returns null, so the adapter never receives a null row.
        Intrinsics.checkNotNullExpressionValue(inflate,
                "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return inflate;
    }

    @Override
    public Object invoke(Object p, Object p2) {
        // The layout id arrives boxed as a Number and is unboxed before inflating.
        return inflate((ViewGroup)p, ((Number)p2).intValue());
    }

    public IndicatorViewInflater() {
        super(2);
    }
}
