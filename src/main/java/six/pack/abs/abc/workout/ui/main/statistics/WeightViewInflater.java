/*
 * Supplies the LayoutInflater that the weight chart delegate hands to WeightBinder. It is taken
 * from the parent's context, so any theme or wrapper on that context applies to the inflated row.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeightViewInflater extends Lambda implements Function1 {
    public static final WeightViewInflater INSTANCE = new WeightViewInflater();

    public final LayoutInflater inflate(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Fails here rather than passing a null inflater on to the binding.
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }

    @Override
    public Object invoke(final Object o) {
        return this.inflate((ViewGroup)o);
    }

    public WeightViewInflater() {
        super(1);
    }
}
