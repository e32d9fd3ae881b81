/*
 * Builds the summary card's rows on each bind. It clears the container, inflates four status rows
 * with the holder's inflater, fills each with an icon, the matching value from the holder's
 * StatisticsStatusView and a label, and appends it. SummaryDelegateBinder hands in the holder and
 * the inflater, and both are kept for every later bind.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.binding.StatisticsContainerBinding;
import six.pack.abs.abc.workout.databinding.ItemStatisticsStatusBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import six.pack.abs.abc.workout.R;

import kotlin.Unit;

final class SummaryItemsBinder extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder viewHolder;
    final LayoutInflater layoutInflater;

    // Rebuilds one row per statistic: days active, workouts, minutes and calories.
    public final void bindItems(List<?> it) {
        // The payload list is only checked for null; every value is read from the holder's current
        // item.
        Intrinsics.checkNotNullParameter(it, "it");
        ((StatisticsContainerBinding) viewHolder.getBinding()).containerView.removeAllViews();
        for (int i = 0; i < 4; i++) {
            // With a null parent, the row's root layout attributes are not turned into layout
            // params; addView below gives the row the container's defaults instead.
            ItemStatisticsStatusBinding inflate = ItemStatisticsStatusBinding.inflate(layoutInflater, null, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            // The nested index checks pick the row: 0 is days active, 1 workouts, 2 minutes and 3
            // calories, and the rows are appended in that order.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            inflate.imageView.setImageResource(R.drawable.ic_statistics_calories);
                            // The cast to StatisticsStatusView holds because SummaryItemPredicate
                            // admits only that type to this delegate.
                            inflate.statusLabel.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getCalories()));
                            inflate.textLabel.setText(viewHolder.getString(R.string.label_calories_burnt));
                            // Only the last row hides its divider. Invisible, the divider still
                            // takes up its space.
                            inflate.dividerView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        inflate.imageView.setImageResource(R.drawable.ic_statistics_minutes);
                        inflate.statusLabel.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getMinutes()));
                        inflate.textLabel.setText(viewHolder.getString(R.string.label_minutes_completed));
                    }
                } else {
                    inflate.imageView.setImageResource(R.drawable.ic_statistics_workouts_completed);
                    inflate.statusLabel.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getWorkouts()));
                    inflate.textLabel.setText(viewHolder.getString(R.string.label_workouts_completed));
                }
            } else {
                inflate.imageView.setImageResource(R.drawable.ic_statistics_heart);
                inflate.statusLabel.setText(String.valueOf(((StatisticsViewState.StatisticsStatusView) viewHolder.getItem()).getDaysActive()));
                inflate.textLabel.setText(viewHolder.getString(R.string.label_days_active));
            }
            ((StatisticsContainerBinding) viewHolder.getBinding()).containerView.addView(inflate.getRoot());
        }
    }

    @Override
    public Object invoke(Object o) {
        bindItems((List) o);
        return Unit.INSTANCE;
    }

    SummaryItemsBinder(AdapterDelegateViewBindingViewHolder viewHolder, LayoutInflater layoutInflater) {
        super(1);
        this.viewHolder = viewHolder;
        this.layoutInflater = layoutInflater;
    }
}
