package app.res;

import six.pack.abs.abc.workout.R;

/**
 * Raw id of the bundled notification sound, used when the system one is unavailable.
 */
public abstract class RingtoneRes {
    public static final int DEFAULT_SOUND = R.raw.fat;
}
