package app.workout;

import app.core.AppContext;

import six.pack.abs.abc.workout.R;

/**
 * Titles of the trainings a workout shortcut opens. The course has one training, index 0 (the
 * abs workout), so every index gets its title.
 */
public final class WorkoutNames {

    private WorkoutNames() {
    }

    public static String getName(int training) {
        return AppContext.Companion.getString(R.string.app_name_abs);
    }
}
