/*
 * Runs once for each new view holder. It finds the R.id.text view and registers a TextBinder that
 * receives both the view and the holder, so each later bind fills in the text and the click
 * handler.
 */
package six.pack.abs.abc.workout.meal.plan;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

/**
 * Looks up the text view of a text item and registers its binder.
 */
final class TextDelegateBinder extends Lambda implements Function1 {
	final Function1 clickListener;

	TextDelegateBinder(final Function1 listener) {
		super(1);
		clickListener = listener;
	}

	public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
		Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");

		// The view lookup happens once per holder here instead of on every bind.
		final TextView text = (TextView) adapterDelegate.findViewById(R.id.text);
		// The holder is passed along so TextBinder can read the current item at bind and click
		// time.
		adapterDelegate.bind(new TextBinder(text, adapterDelegate, clickListener));
	}

	@Override
	public Object invoke(Object p1) {
		bind((AdapterDelegateViewHolder) p1);
		return Unit.INSTANCE;
	}
}
