/*
 * Inflates an expandable section row from the layout id that its delegate passes in, using the
 * parent's context.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandableItemInflater extends Lambda implements Function2 {
    public static final ExpandableItemInflater INSTANCE = new ExpandableItemInflater();

    public final View inflate(ViewGroup parent, int layout) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is created with the parent's layout parameters but is not attached, because the
        // RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return view;
    }

    @Override
    public Object invoke(Object parent, Object layout) {
        // Both arguments are cast from the untyped Function2 call, and the layout id is unboxed
        // from a Number.
        return this.inflate((ViewGroup) parent, ((Number) layout).intValue());
    }

    public ExpandableItemInflater() {
        super(2);
    }
}
