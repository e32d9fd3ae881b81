/*
 * Names the app's plurals resources, one int constant per unit of an exercise count.
 */
package app.res;

import six.pack.abs.abc.workout.R;

/**
 * Plurals ids of the repeat counts WorkoutFormatter shows; each text takes the count as %d.
 */
public abstract class QuantityRes {
    /**
     * Resolve one with the count passed twice, as in getQuantityString(id, count, count): once to
     * choose the plural form and once to fill %d.
     */
    public static final int REPEATS = R.plurals.repeats_count;
    public static final int MINUTES = R.plurals.minutes_count;
    public static final int SECONDS = R.plurals.seconds_count;
    public static final int EACH_SIDE = R.plurals.each_side_count;
    public static final int EACH_LEG = R.plurals.each_leg_count;
    public static final int EACH_HAND = R.plurals.each_hand_count;
    public static final int FORWARD_BACK = R.plurals.forward_back_count;
    public static final int ROUNDS = R.plurals.rounds_count;
    public static final int TURNS_ASIDE = R.plurals.turns_aside_count;
    public static final int SETS = R.plurals.sets_count;
}
