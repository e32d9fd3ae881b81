package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import app.binding.StatisticsContainerBinding;
import databinding.StatisticsRowBinding;

import java.util.List;

import jc.l_2;

import kc.m_2;

import six.pack.abs.abc.workout.R;

import wb.t_2;

final class SummaryItemsBinder extends m_2 implements l_2 {
    final AdapterDelegateViewBindingViewHolder viewHolder;
    final LayoutInflater layoutInflater;

    // Rebuilds one row per statistic: days active, workouts, minutes and calories.
    public final void bindItems(List<?> it) {
        kc.l_2.f(it, "it");
        ((StatisticsContainerBinding) viewHolder.getBinding()).containerView.removeAllViews();
        // The loop index picks the row, so on-screen order is days active, workouts, minutes, then
        // calories.
        for (int i = 0; i < 4; i++) {
            // With a null parent the row has no layout params until addView gives it the
            // container's defaults.
            StatisticsRowBinding inflate = StatisticsRowBinding.inflate(layoutInflater, null, false);
            kc.l_2.e(inflate, "inflate(...)");
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            inflate.icon.setImageResource(R.drawable.ic_statistics_calories);
                            // This cast holds because the predicate admits only
                            // StatisticsStatusView items into this delegate.
                            inflate.value.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getCalories()));
                            inflate.label.setText(viewHolder.getString(R.string.label_calories_burnt));
                            // Only the last row hides its divider. 4 is View.INVISIBLE, so the
                            // divider still takes up its space.
                            inflate.divider.setVisibility(4);
                        }
                    } else {
                        inflate.icon.setImageResource(R.drawable.ic_statistics_minutes);
                        inflate.value.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getMinutes()));
                        inflate.label.setText(viewHolder.getString(R.string.label_minutes_completed));
                    }
                } else {
                    inflate.icon.setImageResource(R.drawable.ic_statistics_workouts_completed);
                    inflate.value.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getWorkouts()));
                    inflate.label.setText(viewHolder.getString(R.string.label_workouts_completed));
                }
            } else {
                inflate.icon.setImageResource(R.drawable.ic_statistics_heart);
                inflate.value.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getDaysActive()));
                inflate.label.setText(viewHolder.getString(R.string.label_days_active));
            }
            ((StatisticsContainerBinding) viewHolder.getBinding()).containerView.addView(inflate.getRoot());
        }
    }

    @Override
    public Object invoke(Object o) {
        bindItems((List) o);
        return t_2.a;
    }

    SummaryItemsBinder(AdapterDelegateViewBindingViewHolder viewHolder, LayoutInflater layoutInflater) {
        super(1);
        this.viewHolder = viewHolder;
        this.layoutInflater = layoutInflater;
    }
}
