package six.pack.abs.abc.workout.meal.plan;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

/**
 * Factory that provides the adapter delegate for button items.
 *
 * @see ButtonItemMatcher
 * @see ButtonViewInflater
 * @see ButtonTextBinder
 */
public final class ButtonDelegateFactory {
	/**
	 * Binders do not copy the listener; they keep the factory and read it through getClickListener
	 * when clicked.
	 */
	private final Function0 clickListener;

	/**
	 * Constructor for {@link ButtonDelegateFactory}.
	 *
	 * @param clickListener The click listener to be triggered when the button is clicked.
	 */
	public ButtonDelegateFactory(Function0 clickListener) {
		Intrinsics.checkNotNullParameter(clickListener, "clickListener");
		this.clickListener = clickListener;
	}

	/**
	 * Static accessor used by ButtonTextBinder's click handler to reach the private listener.
	 */
	public static final Function0 getClickListener(ButtonDelegateFactory factory) {
		return factory.clickListener;
	}

	public final AdapterDelegate<List<MealPlanItem>> createDelegate() {
		// Layout of the button item
		final int layoutId = R.layout.button_layout;
		// Looks up the button of each item and registers its binder
		final class ButtonDelegateBinder extends Lambda implements Function1 {
			public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
				Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");

				final MaterialButton button = (MaterialButton) adapterDelegate.findViewById(R.id.button);
				adapterDelegate.bind(new ButtonTextBinder(button, ButtonDelegateFactory.this));
			}

			@Override
			public Object invoke(Object p1) {
				bind((AdapterDelegateViewHolder) p1);
				return Unit.INSTANCE;
			}

			ButtonDelegateBinder() {
				super(1);
			}
		}

		// Create the delegate with the layout, item matcher, binder and view inflater
		final ButtonDelegateBinder binder = new ButtonDelegateBinder();
		final ButtonItemMatcher itemMatcher = new ButtonItemMatcher();
		final ButtonViewInflater viewInflater = ButtonViewInflater.INSTANCE;

		return new DslListAdapterDelegate(
				layoutId,
				itemMatcher,
				binder,
				viewInflater
		);
	}
}
