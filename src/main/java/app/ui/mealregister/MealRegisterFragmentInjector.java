package app.ui.mealregister;

/**
 * Injects dependencies into a MealRegisterFragment.
 */
public interface MealRegisterFragmentInjector {
    void injectMealRegisterFragment(MealRegisterFragment mealRegisterFragment);
}
