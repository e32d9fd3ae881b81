/*
 * Builds the item view for the button delegate from a layout id and parent, returning it detached.
 */
package six.pack.abs.abc.workout.meal.plan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the item layout into the parent without attaching it.
 */
public final class ButtonViewInflater extends Lambda implements Function2 {
    /**
     * Holds no state, so this one instance is shared by every delegate that uses it.
     */
    public static final ButtonViewInflater INSTANCE = new ButtonViewInflater();
    
    public final View invoke(final ViewGroup parent, final int layout) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // while leaving the attach to RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                layout,
                parent,
                false
        );

        // Throws if inflate returned null, naming the inflate expression in the message.
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return view;
    }
    
    public ButtonViewInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the layout id before calling the typed invoke.
        return invoke((ViewGroup) p1, ((Number) p2).intValue());
    }
}
