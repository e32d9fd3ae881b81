package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import jc.l_2;

import kc.m_2;

import wb.t_2;

final class SummaryDelegateBinder extends m_2 implements l_2 {

    public static final SummaryDelegateBinder instance = new SummaryDelegateBinder();

    public final void bindHolder(AdapterDelegateViewBindingViewHolder viewHolder) {
        kc.l_2.f(viewHolder, "$this$adapterDelegateViewBinding");
        // Created once per holder and captured by the item binder, so every rebind reuses this
        // inflater.
        LayoutInflater layoutInflater = LayoutInflater.from(viewHolder.getContext());
        viewHolder.bind(new SummaryItemsBinder(viewHolder, layoutInflater));
    }

    @Override
    public Object invoke(Object o) {
        bindHolder((AdapterDelegateViewBindingViewHolder) o);
        return t_2.a;
    }

    SummaryDelegateBinder() {
        super(1);
    }
}
