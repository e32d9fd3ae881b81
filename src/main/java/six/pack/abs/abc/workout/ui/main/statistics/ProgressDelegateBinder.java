package six.pack.abs.abc.workout.ui.main.statistics;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import jc.l_2;

import kc.m_2;

import wb.t_2;

final class ProgressDelegateBinder extends m_2 implements l_2 {

    public static final ProgressDelegateBinder instance = new ProgressDelegateBinder();

    public final void bindHolder(AdapterDelegateViewBindingViewHolder viewHolder) {
        kc.l_2.f(viewHolder, "$this$adapterDelegateViewBinding");
        // No inflater is captured here because this binder only sets text on views that already
        // exist.
        viewHolder.bind(new ProgressItemsBinder(viewHolder));
    }

    @Override
    public Object invoke(Object o) {
        bindHolder((AdapterDelegateViewBindingViewHolder) o);
        return t_2.a;
    }

    ProgressDelegateBinder() {
        super(1);
    }
}
