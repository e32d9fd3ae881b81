package six.pack.abs.abc.workout.meal.plan;

import com.elrono.show.meal.database.entities.PlanEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import kotlin.jvm.functions.Function1;

import six.pack.abs.abc.workout.R;

/**
 * Factory that provides the adapter delegate for text items.
 */
public final class TextDelegateFactory {
    /**
     * Creates the delegate for text items.
     *
     * @param clickListener Called with the item's entity when the item is clicked.
     * @return The configured delegate.
     */
    public final AdapterDelegate<List<MealPlanItem>> createDelegate(final Function1<? super PlanEntity, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Set the layout resource ID for the delegate.
        final int textLayout = R.layout.text_layout;
        
        // Create the binder, the item matcher and the inflater.
        TextDelegateBinder textDelegate = new TextDelegateBinder(clickListener);
        // A new matcher is made for each delegate, while the inflater is one shared instance. The
        // binder captures clickListener, so each delegate reports clicks to its own listener.
        TextItemMatcher textItemMatcher = new TextItemMatcher();
        TextViewInflater textViewInflater = TextViewInflater.INSTANCE;
        
        // Create the delegate with the layout resource ID, matcher, binder and inflater.
        AdapterDelegate delegate = new DslListAdapterDelegate(
                textLayout,
                textItemMatcher,
                textDelegate,
                textViewInflater
        );
        
        // Return the configured delegate.
        return delegate;
    }
}
