package six.pack.abs.abc.workout.meal.plan;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewHolder;

import jc.l_2;

import kc.m_2;

import wb.t_2;

/**
 * Binder for secondary items; the layout needs no binding.
 */
final class SecondaryDelegateBinder extends m_2 implements l_2 {
    public static final SecondaryDelegateBinder INSTANCE = new SecondaryDelegateBinder();
	
	SecondaryDelegateBinder() {
		super(1);
	}
	
	/**
	 * Nothing is bound, so header rows keep the layout as inflated, with no data and no click
	 * handling.
	 */
	public final void bind(final AdapterDelegateViewHolder adapterDelegate) {
		kc.l_2.f(adapterDelegate, "$this$adapterDelegate");
	}
	
	@Override
	public Object invoke(Object p1) {
		bind((AdapterDelegateViewHolder) p1);
		return t_2.a;
	}
}
