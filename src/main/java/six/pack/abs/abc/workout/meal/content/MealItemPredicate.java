/*
 * Selects which list items the meal delegate handles: only MealContentItem.Meal instances match.
 */
package six.pack.abs.abc.workout.meal.content;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MealItemPredicate extends Lambda implements Function3 {
    public MealItemPredicate() {
        super(3);
    }

    /**
     * The list and position arguments are ignored.
     */
    public final boolean isMealItem(Object item, @NotNull List $noName_1, int $noName_2) {
        return item instanceof MealContentItem.Meal;
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        return isMealItem(item, (List) items, ((Number) position).intValue());
    }
}
