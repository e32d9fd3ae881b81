package app.res;

import six.pack.abs.abc.workout.R;

/**
 * String ids of format texts; HOLDING takes the hold duration as %s.
 */
public abstract class FormatRes {
    public static final int HOLDING = R.string.format_holding;
}
