package six.pack.abs.abc.workout.meal.plan;

import jc.l_2;

import res.R;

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
    public final b4.c_2 createDelegate(final l_2 clickListener) {
        kc.l_2.f(clickListener, "clickListener");
        // Set the layout resource ID for the delegate.
        final int textLayout = R.layout.text_layout;
        
        // Create the binder, the item matcher and the inflater.
        TextDelegateBinder textDelegate = new TextDelegateBinder(clickListener);
        // A new matcher is made for each delegate, while the inflater is one shared instance. The
        // binder captures clickListener, so each delegate reports clicks to its own listener.
        TextItemMatcher textItemMatcher = new TextItemMatcher();
        TextViewInflater textViewInflater = TextViewInflater.INSTANCE;
        
        // Create the delegate with the layout resource ID, matcher, binder and inflater.
        b4.c_2 delegate = new b4.f_2(
                textLayout,
                textItemMatcher,
                textDelegate,
                textViewInflater
        );
        
        // Return the configured delegate.
        return delegate;
    }
}
