/*
 * Supplies the LayoutInflater used to inflate a clickable spacer row, taking it from the context
 * of the RecyclerView parent. Only the shared INSTANCE is passed to the adapter delegate.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickableItemInflater extends Lambda implements Function1 {
    public static final ClickableItemInflater INSTANCE = new ClickableItemInflater();

    public final LayoutInflater inflate(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Using the parent's context means the inflated view picks up the parent's theme rather
        // than the application's.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        return inflater;
    }

    @Override
    public Object invoke(Object parent) {
        return this.inflate((ViewGroup) parent);
    }

    public ClickableItemInflater() {
        super(1);
    }
}
