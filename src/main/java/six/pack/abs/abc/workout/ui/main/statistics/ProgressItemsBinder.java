/*
 * Fills an already created streak card each time it is bound. The day label gets the streak length
 * plus one, and the max-streak label gets the maximum after a slash, so a length of 4 with a
 * maximum of 10 shows "5" and "/10".
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import six.pack.abs.abc.workout.databinding.ItemStatisticsStreakBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.Unit;

final class ProgressItemsBinder extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder viewHolder;

    /**
     * The list argument is the bind payload list and is not read; the values come from the
     * holder's current item, which the delegate's predicate limits to a StreakStatisticsView.
     */
    public final void bindItems(List<?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((ItemStatisticsStreakBinding) viewHolder.getBinding()).labelWildfireDay.setText(String.valueOf(((StatisticsViewState.StreakStatisticsView) viewHolder.getItem()).getLength() + 1));
        TextView textView = ((ItemStatisticsStreakBinding) viewHolder.getBinding()).labelWildfireMaxstreak;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("/%d", Arrays.copyOf(new Object[]{Integer.valueOf(((StatisticsViewState.StreakStatisticsView) viewHolder.getItem()).getMaxStreak())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    @Override
    public Object invoke(Object o) {
        bindItems((List) o);
        return Unit.INSTANCE;
    }

    ProgressItemsBinder(AdapterDelegateViewBindingViewHolder viewHolder) {
        super(1);
        this.viewHolder = viewHolder;
    }
}
