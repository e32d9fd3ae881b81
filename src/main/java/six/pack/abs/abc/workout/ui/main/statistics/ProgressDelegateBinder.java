package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ProgressDelegateBinder extends Lambda implements Function1 {

    /**
     * Called with the bound item when the streak card is tapped.
     */
    private final Function1 clickListener;

    public final void bindHolder(AdapterDelegateViewBindingViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "$this$adapterDelegateViewBinding");
        // No inflater is captured here because this binder only sets text and the tap handler on
        // views that already exist.
        viewHolder.itemView.setOnClickListener(view -> clickListener.invoke(viewHolder.getItem()));
        viewHolder.bind(new ProgressItemsBinder(viewHolder));
    }

    @Override
    public Object invoke(Object o) {
        bindHolder((AdapterDelegateViewBindingViewHolder) o);
        return Unit.INSTANCE;
    }

    ProgressDelegateBinder(Function1 clickListener) {
        super(1);
        this.clickListener = clickListener;
    }
}
