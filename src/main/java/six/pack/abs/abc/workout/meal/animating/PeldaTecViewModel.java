/*
 * Records that the meal animation has been shown by pushing true into the subject held by the
 * shared meal settings session.
 */
package six.pack.abs.abc.workout.meal.animating;

import androidx.lifecycle.ViewModel;

import app.meal.MealSettingsSession;

import kotlin.jvm.internal.Intrinsics;

public final class PeldaTecViewModel extends ViewModel {

    private final MealSettingsSession mealSettingsSession;

    public PeldaTecViewModel(MealSettingsSession mealSettingsSession) {
        Intrinsics.checkNotNullParameter(mealSettingsSession, "mealSettingsSession");
        this.mealSettingsSession = mealSettingsSession;
    }

    public final void markMealAnimated() {
        // Every current subscriber of that subject receives the value, and each call sends another
        // true.
        this.mealSettingsSession.getMealAnimatedSubject().onNext(Boolean.TRUE);
    }
}
