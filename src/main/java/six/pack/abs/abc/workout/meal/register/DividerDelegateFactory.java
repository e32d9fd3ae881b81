/*
 * Assembles the delegate for separator rows from a matcher, the shared no-op initializer and the
 * shared layout inflater function, keyed by the divider layout resource.
 */
package six.pack.abs.abc.workout.meal.register;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import six.pack.abs.abc.workout.R;

/**
 * Delegate for MealListItem.Separator rows. The view is inflated from R.layout.meal_divider, and
 * binding does nothing.
 */
public final class DividerDelegateFactory {

    public final AdapterDelegate<List<MealListItem>> createDelegate() {
        // The layout resource id is used as the view type and is also the layout that
        // DividerInflater is given to inflate.
        int viewType = R.layout.meal_divider;
        Function3 isForViewType = new DividerItemMatcher();
        Function1 initializer = DividerBinder.INSTANCE;
        Function2 inflate = DividerInflater.INSTANCE;
        return new DslListAdapterDelegate(viewType, isForViewType, initializer, inflate);
    }
}
