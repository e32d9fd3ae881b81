package six.pack.abs.abc.workout.meal.register;

import b4.c_2;
import b4.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import resources.LayoutIds;

/**
 * Delegate for MealListItem.Separator rows. The view is inflated from LayoutIds.divider, and
 * binding does nothing.
 */
public final class DividerDelegateFactory {

    public final c_2 createDelegate() {
        int viewType = LayoutIds.divider;
        Function3 isForViewType = new DividerItemMatcher();
        Function1 initializer = DividerBinder.INSTANCE;
        Function2 inflate = DividerInflater.INSTANCE;
        return new f_2(viewType, isForViewType, initializer, inflate);
    }
}
