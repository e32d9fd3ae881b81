/*
 * Inflates the view binding of the clickable spacer row from a layout inflater and the
 * RecyclerView parent. ClickableItemDelegate passes the single shared INSTANCE to the adapter
 * delegate, which calls it whenever a new holder is created.
 */
package six.pack.abs.abc.workout.meal.register;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import six.pack.abs.abc.workout.meal.databinding.ItemMealRegisterButtonBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickableItemBindingInflater extends Lambda implements Function2 {
    public static final ClickableItemBindingInflater INSTANCE = new ClickableItemBindingInflater();

    public final ItemMealRegisterButtonBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attach gives the binding layout parameters from the parent without
        // adding the view; the RecyclerView adds item views itself.
        ItemMealRegisterButtonBinding binding = ItemMealRegisterButtonBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object layoutInflater, Object parent) {
        // The untyped Function2 entry point casts its arguments, so arguments of any other type
        // throw ClassCastException.
        return this.createBinding((LayoutInflater) layoutInflater, (ViewGroup) parent);
    }

    ClickableItemBindingInflater() {
        super(2);
    }
}
