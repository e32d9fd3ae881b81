package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.StatisticsContainerBinding;

import jc.p_2;

import kc.l_2;
import kc.m_2;

final class SummaryBindingInflater extends m_2 implements p_2 {

    public static final SummaryBindingInflater instance = new SummaryBindingInflater();

    public final StatisticsContainerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        l_2.f(layoutInflater, "layoutInflater");
        l_2.f(parent, "parent");
        // attachToParent is false because the recycler adds the holder's view itself. Attaching it
        // here as well would give the view two parents.
        StatisticsContainerBinding inflate = StatisticsContainerBinding.inflate(layoutInflater, parent, false);
        l_2.e(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return inflateBinding((LayoutInflater) o, (ViewGroup) o1);
    }

    SummaryBindingInflater() {
        super(2);
    }
}
