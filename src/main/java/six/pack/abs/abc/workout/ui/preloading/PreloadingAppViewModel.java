/*
 * ViewModel that holds the ExerciseRepository passed to its constructor; a null repository is
 * rejected at construction by the Kotlin null check.
 */
package six.pack.abs.abc.workout.ui.preloading;

import androidx.lifecycle.ViewModel;

import app.exercise.ExerciseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadingAppViewModel extends ViewModel {
    private final ExerciseRepository databaseRepository;

    public PreloadingAppViewModel(ExerciseRepository databaseRepository) {
        super();
        Intrinsics.checkNotNullParameter(databaseRepository, "databaseRepository");
        this.databaseRepository = databaseRepository;
    }
}
