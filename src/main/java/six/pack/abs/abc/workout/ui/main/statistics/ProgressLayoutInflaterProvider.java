package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jc.l_2;

import kc.m_2;

public final class ProgressLayoutInflaterProvider extends m_2 implements l_2 {
    public static final ProgressLayoutInflaterProvider instance = new ProgressLayoutInflaterProvider();

    /**
     * Returns an inflater tied to the parent's context. Views built with it use that context's
     * resources and theme.
     */
    public final LayoutInflater inflate(ViewGroup parent) {
        kc.l_2.f(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        kc.l_2.e(from, "from(parent.context)");
        return from;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((ViewGroup) o);
    }

    public ProgressLayoutInflaterProvider() {
        super(1);
    }
}
