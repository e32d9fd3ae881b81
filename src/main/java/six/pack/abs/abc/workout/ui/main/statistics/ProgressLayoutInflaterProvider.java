/*
 * Supplies the layout inflater for the progress delegate from the parent ViewGroup's context, so
 * the binding is inflated with that context's theme and resources; one stateless instance is
 * shared.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ProgressLayoutInflaterProvider extends Lambda implements Function1 {
    public static final ProgressLayoutInflaterProvider instance = new ProgressLayoutInflaterProvider();

    /**
     * Fails fast on a null parent before reading its context.
     */
    public final LayoutInflater inflate(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((ViewGroup) o);
    }

    public ProgressLayoutInflaterProvider() {
        super(1);
    }
}
