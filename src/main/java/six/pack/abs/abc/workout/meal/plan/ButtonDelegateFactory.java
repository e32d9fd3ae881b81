package six.pack.abs.abc.workout.meal.plan;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;
import com.google.android.material.button.MaterialButton;

import kc.l_2;
import kc.m_2;

import res.R;

import wb.t_2;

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
	private final jc.a_2 clickListener;

	/**
	 * Constructor for {@link ButtonDelegateFactory}.
	 *
	 * @param clickListener The click listener to be triggered when the button is clicked.
	 */
	public ButtonDelegateFactory(jc.a_2 clickListener) {
		l_2.f(clickListener, "clickListener");
		this.clickListener = clickListener;
	}

	/**
	 * Static accessor used by ButtonTextBinder's click handler to reach the private listener.
	 */
	public static final jc.a_2 getClickListener(ButtonDelegateFactory factory) {
		return factory.clickListener;
	}

	public final b4.c_2 createDelegate() {
		// Layout of the button item
		final int layoutId = R.layout.button_layout;
		// Looks up the button of each item and registers its binder
		final class ButtonDelegateBinder extends m_2 implements jc.l_2 {
			public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
				l_2.f(adapterDelegate, "$this$adapterDelegate");

				final MaterialButton button = (MaterialButton) adapterDelegate.findViewById(R.id.button);
				adapterDelegate.bind(new ButtonTextBinder(button, ButtonDelegateFactory.this));
			}

			@Override
			public Object invoke(Object p1) {
				bind((AdapterDelegateViewHolder) p1);
				return t_2.a;
			}

			ButtonDelegateBinder() {
				super(1);
			}
		}

		// Create the delegate with the layout, item matcher, binder and view inflater
		final ButtonDelegateBinder binder = new ButtonDelegateBinder();
		final ButtonItemMatcher itemMatcher = new ButtonItemMatcher();
		final ButtonViewInflater viewInflater = ButtonViewInflater.INSTANCE;

		return new b4.f_2(
				layoutId,
				itemMatcher,
				binder,
				viewInflater
		);
	}
}
