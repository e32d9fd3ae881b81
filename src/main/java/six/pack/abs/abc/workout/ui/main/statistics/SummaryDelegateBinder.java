/*
 * Sets up each summary view holder: it takes a layout inflater from the holder's context and
 * registers a SummaryItemsBinder, which rebuilds the rows on every bind using that inflater.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SummaryDelegateBinder extends Lambda implements Function1 {

    public static final SummaryDelegateBinder instance = new SummaryDelegateBinder();

    public final void bindHolder(AdapterDelegateViewBindingViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "$this$adapterDelegateViewBinding");
        // The inflater is made once per holder and kept by the item binder, so every later bind
        // reuses it for the rows.
        LayoutInflater layoutInflater = LayoutInflater.from(viewHolder.getContext());
        viewHolder.bind(new SummaryItemsBinder(viewHolder, layoutInflater));
    }

    @Override
    public Object invoke(Object o) {
        bindHolder((AdapterDelegateViewBindingViewHolder) o);
        return Unit.INSTANCE;
    }

    SummaryDelegateBinder() {
        super(1);
    }
}
