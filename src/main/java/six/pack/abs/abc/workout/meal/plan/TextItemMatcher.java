/*
 * Match test for the text delegate: it accepts only MealPlanItem.EntityItem entries, which lets
 * TextBinder cast items safely.
 */
package six.pack.abs.abc.workout.meal.plan;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks whether the given item is shown by the text delegate.
 */
public final class TextItemMatcher extends Lambda implements Function3 {
	public final boolean invoke(Object item, List noName_1, int i) {
		// A null list throws here, although it is unused.
		Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
		return item instanceof MealPlanItem.EntityItem;
	}

	public TextItemMatcher() {
		super(3);
	}

	@Override
	public Object invoke(Object p1, Object p2, Object p3) {
		// Unboxes the position argument.
		return invoke(p1, (List) p2, ((Number) p3).intValue());
	}
}
