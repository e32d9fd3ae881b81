/*
 * Registers a bind callback that does nothing, for divider rows. It runs as the initializer of
 * each new divider view holder.
 */
package six.pack.abs.abc.workout.meal.register;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DividerBinder extends Lambda implements Function1 {
    public static final DividerBinder INSTANCE = new DividerBinder();

    /**
     * The divider view has nothing to fill in, so the shared empty binder is registered; without a
     * binder the holder would have no bind step.
     */
    public final void bind(AdapterDelegateViewHolder adapterDelegate) {
        Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
        EmptyListBinder emptyBinder = EmptyListBinder.INSTANCE;
        Function1 binder = (Function1) emptyBinder;
        adapterDelegate.bind(binder);
    }

    @Override
    public Object invoke(Object holder) {
        this.bind((AdapterDelegateViewHolder) holder);
        return Unit.INSTANCE;
    }

    DividerBinder() {
        super(1);
    }
}
