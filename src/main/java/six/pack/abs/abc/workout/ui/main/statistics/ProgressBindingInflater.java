/*
 * Inflates the streak card's view binding for the progress delegate from a layout inflater and the
 * RecyclerView parent; one stateless instance is shared by every caller.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import six.pack.abs.abc.workout.databinding.ItemStatisticsStreakBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProgressBindingInflater extends Lambda implements Function2 {

    public static final ProgressBindingInflater instance = new ProgressBindingInflater();

    public final ItemStatisticsStreakBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false keeps the row out of the parent, since the RecyclerView adds item views
        // itself; the parent still supplies the row's layout params.
        ItemStatisticsStreakBinding inflate = ItemStatisticsStreakBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return inflateBinding((LayoutInflater) o, (ViewGroup) o1);
    }

    ProgressBindingInflater() {
        super(2);
    }
}
