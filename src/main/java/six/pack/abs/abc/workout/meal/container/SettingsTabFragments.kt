package six.pack.abs.abc.workout.meal.container

import androidx.fragment.app.Fragment
import app.peldatec.PeldaTecFragment
import app.ui.mealregister.MealRegisterFragment
import six.pack.abs.abc.workout.meal.plan.MealPlanFragment
import tabs.SettingsTab

/**
 * The fragment MealContainerFragment shows for a state of the meal tab.
 */
fun SettingsTab.createFragment(): Fragment = when (this) {
    SettingsTab.REGISTER -> MealRegisterFragment()
    SettingsTab.ANIMATING -> PeldaTecFragment()
    SettingsTab.PLAN -> MealPlanFragment()
}
