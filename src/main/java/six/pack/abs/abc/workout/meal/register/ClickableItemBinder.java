/*
 * Wires the plan button of a spacer row to the click callback that its ClickableItemDelegate was
 * given. An instance is made per view holder when the holder is created, and the adapter invokes
 * it on every bind with the payload list.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import six.pack.abs.abc.workout.meal.databinding.ItemMealRegisterButtonBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bind callback for spacer rows. The holder's binding must be a ItemMealRegisterButtonBinding, or the
 * cast throws.
 */
final class ClickableItemBinder extends Lambda implements Function1 {

    /**
     * The holder whose view binding supplies the button; it is fixed for the life of this binder.
     */
    final AdapterDelegateViewBindingViewHolder holder;
    final ClickableItemDelegate delegate;

    /**
     * Looks up the delegate's callback at click time and calls it with no arguments, so a click
     * carries no row data.
     */
    private static final void onClick(ClickableItemDelegate delegate, View it) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        ClickableItemDelegate.getClickListener(delegate).invoke();
    }

    /**
     * The payload list is only null-checked and otherwise ignored, so full binds and payload binds
     * do the same thing. Each bind sets a new listener, which replaces the previous one.
     */
    public final void onItemsChanged(List items) {
        Intrinsics.checkNotNullParameter(items, "it");
        ((ItemMealRegisterButtonBinding) holder.getBinding()).getPlanButton.setOnClickListener((view) -> onClick(delegate, view));
    }

    @Override
    public Object invoke(Object items) {
        this.onItemsChanged((List) items);
        return Unit.INSTANCE;
    }

    ClickableItemBinder(AdapterDelegateViewBindingViewHolder receiver, ClickableItemDelegate delegate) {
        super(1);
        this.holder = receiver;
        this.delegate = delegate;
    }
}
