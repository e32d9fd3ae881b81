package six.pack.abs.abc.workout.meal.plan;

import java.util.List;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import six.pack.abs.abc.workout.R;

/**
 * Factory that provides the adapter delegate for secondary items.
 *
 * @see SecondaryDelegateBinder
 * @see SecondaryItemMatcher
 * @see SecondaryViewInflater
 */
public final class SecondaryDelegateFactory {
	/**
	 * Creates a delegate with the secondary layout, item matcher, binder and view inflater.
	 *
	 * @return The configured delegate.
	 */
	public final AdapterDelegate<List<MealPlanItem>> createDelegate() {
		// Set the layout ID
		int secondaryLayout = R.layout.secondary_layout;

		// Create the item matcher, binder, and view inflater
		SecondaryItemMatcher textItemMatcher = new SecondaryItemMatcher();
		// The binder and inflater are shared singletons; only the matcher is created per delegate.
		// Header rows show this layout with no data bound.
		SecondaryDelegateBinder textDelegate = SecondaryDelegateBinder.INSTANCE;
		SecondaryViewInflater textViewInflater = SecondaryViewInflater.INSTANCE;

		// Return a new delegate with the specified configuration
		return new DslListAdapterDelegate(
				secondaryLayout,
				textItemMatcher,
				textDelegate,
				textViewInflater
		);
	}
}
