/*
 * Seven int constants hold drawable resource ids, one per exercise-type picture, so callers can
 * pick an image by type without naming the resources themselves.
 */
package images;

import six.pack.abs.abc.workout.R;

/**
 * Drawable ids of the exercise-type pictures, one per ExerciseType.
 */
public final class ExerciseImages {
    public static final int buttocks = R.drawable.exercise_type_buttocks;
    public static final int abs = R.drawable.exercise_type_abs;
    public static final int shoulders = R.drawable.exercise_type_shoulders;
    public static final int back = R.drawable.exercise_type_back;
    public static final int arms = R.drawable.exercise_type_arms;
    public static final int chest = R.drawable.exercise_type_chest;
    public static final int stretching = R.drawable.exercise_type_stretching;

    /**
     * A private constructor, because the class only carries static constants and no instance is
     * ever made.
     */
    private ExerciseImages() {
    }
}
