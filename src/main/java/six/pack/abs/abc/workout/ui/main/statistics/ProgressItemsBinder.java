package six.pack.abs.abc.workout.ui.main.statistics;

import android.widget.TextView;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import databinding.StatisticsProgressBinding;

import java.util.Arrays;
import java.util.List;

import jc.l_2;

import kc.m_2;
import kc.z_2;

import wb.t_2;

final class ProgressItemsBinder extends m_2 implements l_2 {
    final AdapterDelegateViewBindingViewHolder viewHolder;

    public final void bindItems(List<?> it) {
        kc.l_2.f(it, "it");
        ((StatisticsProgressBinding) viewHolder.getBinding()).currentText.setText(String.valueOf(((StatisticsViewState.StreakStatisticsView) viewHolder.getItem()).getLength() + 1));
        TextView textView = ((StatisticsProgressBinding) viewHolder.getBinding()).maxText;
        z_2 stringCompanion = z_2.a;
        // Puts a slash before the maximum, so 12 becomes "/12". Next to the current value it reads
        // as "5/12".
        String format = String.format("/%d", Arrays.copyOf(new Object[]{Integer.valueOf(((StatisticsViewState.StreakStatisticsView) viewHolder.getItem()).getMaxStreak())}, 1));
        kc.l_2.e(format, "format(format, *args)");
        textView.setText(format);
    }

    @Override
    public Object invoke(Object o) {
        bindItems((List) o);
        return t_2.a;
    }

    ProgressItemsBinder(AdapterDelegateViewBindingViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }
}
