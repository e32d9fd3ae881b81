package six.pack.abs.abc.workout.meal.plan;

import java.util.List;

import jc.q_2;

import kc.l_2;
import kc.m_2;

/**
 * Checks whether the given item is shown by the button delegate.
 */
public final class ButtonItemMatcher extends m_2 implements q_2 {
	public final boolean invoke(Object item, List noName_1, int i) {
		l_2.f(noName_1, "$noName_1");
		// Only FooterItem rows match; the list and position arguments are ignored.
		return item instanceof MealPlanItem.FooterItem;
	}

	public ButtonItemMatcher() {
		super(3);
	}

	@Override
	public Object invoke(Object p1, Object p2, Object p3) {
		return invoke(p1, (List) p2, ((Number) p3).intValue());
	}
}
