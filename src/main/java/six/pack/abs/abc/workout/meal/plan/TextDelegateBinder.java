package six.pack.abs.abc.workout.meal.plan;

import android.widget.TextView;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import jc.l_2;

import kc.m_2;

import res.R;

import wb.t_2;

/**
 * Looks up the text view of a text item and registers its binder.
 */
final class TextDelegateBinder extends m_2 implements l_2 {
	final l_2 clickListener;

	TextDelegateBinder(final l_2 listener) {
		super(1);
		clickListener = listener;
	}

	public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
		kc.l_2.f(adapterDelegate, "$this$adapterDelegate");

		// The view is looked up here and handed to TextBinder, which keeps the reference instead
		// of searching again.
		final TextView text = (TextView) adapterDelegate.findViewById(R.id.text);
		adapterDelegate.bind(new TextBinder(text, adapterDelegate, clickListener));
	}

	@Override
	public Object invoke(Object p1) {
		bind((AdapterDelegateViewHolder) p1);
		return t_2.a;
	}
}
