/*
 * Builds the adapter delegate for MealListItem.Spacer rows from four parts: a matcher that selects
 * spacer items, an inflater lookup, a binding inflater and a per-holder initializer. The delegate
 * keeps a no-argument click callback, which ClickableItemBinder reaches through the static
 * accessor whenever the row's button is clicked.
 */
package six.pack.abs.abc.workout.meal.register;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickableItemDelegate {

    /**
     * Invoked with no arguments on each click of any spacer row this delegate builds. A null value
     * is not checked here and would only fail at click time.
     */
    private final Function0 clickListener;

    public ClickableItemDelegate(Function0 clickListener) {
        this.clickListener = clickListener;
    }

    // Accessor used by the click handler of the bound item.
    public static final Function0 getClickListener(ClickableItemDelegate delegate) {
        return delegate.clickListener;
    }

    /**
     * Each call returns a new adapter delegate. Every delegate built this way shares the same
     * click callback.
     */
    public final AdapterDelegate<List<MealListItem>> createDelegate() {
        final class ClickableItemInitializer extends Lambda implements Function1 {
            public final void initialize(AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding) {
                Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
                // Runs once for each new view holder. It registers a binder tied to that holder
                // and to this delegate, and the binder then runs on every bind.
                adapterDelegateViewBinding.bind(new ClickableItemBinder(adapterDelegateViewBinding, ClickableItemDelegate.this));
            }

            @Override
            public Object invoke(Object holder) {
                this.initialize((AdapterDelegateViewBindingViewHolder) holder);
                return Unit.INSTANCE;
            }

            ClickableItemInitializer() {
                super(1);
            }
        }
        ClickableItemInitializer bindingFactory = new ClickableItemInitializer();

        Function3 isForViewType = new ClickableItemMatcher();
        Function1 inflate = ClickableItemInflater.INSTANCE;
        Function1 initializer = bindingFactory;
        ClickableItemBindingInflater factory = ClickableItemBindingInflater.INSTANCE;
        // The arguments follow the library constructor's order: the binding factory, the item
        // matcher, the holder initializer, and then the function that gets a LayoutInflater from
        // the parent.
        return new DslViewBindingListAdapterDelegate(factory, isForViewType, initializer, inflate);
    }
}
