/*
 * Tells the expandable section delegate which list entries it handles: only MealListItem.Section
 * items match.
 */
package six.pack.abs.abc.workout.meal.register;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandableItemMatcher extends Lambda implements Function3 {
    /**
     * Only the item's type is tested; a null list still throws from the parameter check.
     */
    public final boolean matches(Object item, List items, int position) {
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return item instanceof MealListItem.Section;
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        return this.matches(item, (List) items, ((Number) position).intValue());
    }

    public ExpandableItemMatcher() {
        super(3);
    }
}
