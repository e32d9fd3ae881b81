/*
 * Tells whether the user profile's last training timestamp falls on the current calendar day.
 */
package app.fit;

import app.core.UserProfile;

import java.util.Calendar;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public final boolean isToday() {
        Calendar today = Calendar.getInstance();
        Calendar trainingDate = Calendar.getInstance();
        trainingDate.setTimeInMillis(UserProfile.Companion.getInstance().getLastTrainingDate());
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, and both calendars use the
        // default time zone.
        return today.get(1) == trainingDate.get(1)
                && today.get(2) == trainingDate.get(2)
                && today.get(5) == trainingDate.get(5);
    }
}
