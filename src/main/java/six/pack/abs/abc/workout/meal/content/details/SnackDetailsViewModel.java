/*
 * View model that loads a single snack's MealEntity from MealPlanRepository by id. It holds no
 * state apart from the repository.
 */
package six.pack.abs.abc.workout.meal.content.details;

import androidx.lifecycle.ViewModel;

import app.meal.MealPlanRepository;

import com.elrono.show.meal.database.entities.MealEntity;

import kotlin.coroutines.Continuation;

public final class SnackDetailsViewModel extends ViewModel {
    @org.jetbrains.annotations.NotNull
    private final MealPlanRepository mealPlanRepository;

    /**
     * Coroutine-style call: it forwards the continuation and returns whatever the repository
     * returns, either the result or a suspension marker.
     */
    public final Object loadSnackDetails(int snackId,
        @org.jetbrains.annotations.NotNull
        Continuation<? super MealEntity> continuation) {
        return this.mealPlanRepository.getSnackDetails(snackId, continuation);
    }

    public SnackDetailsViewModel(@org.jetbrains.annotations.NotNull
    MealPlanRepository mealPlanRepository) {
        super();
        this.mealPlanRepository = mealPlanRepository;
    }
}
