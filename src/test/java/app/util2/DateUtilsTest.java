/*
 * Checks DateUtils' day-level comparisons and its truncation to the start of a day. The dates are
 * built in the default time zone, so each case falls on a known calendar day whatever time of day
 * it carries. isSameDateDay and isDateAfterDay must ignore the hour and minute, and startOfDay
 * must zero the time.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calendar-day rules StreakRepository decides a streak's state by. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Month is a zero-based Calendar constant such as Calendar.MARCH.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the seconds and milliseconds that getInstance carries from now, so equal
        // fields give equal Dates, which the startOfDay equality depends on.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void comparesCalendarDaysNotTimes() {
        DateUtils dates = DateUtils.instance;
        Date lateEvening = at(2024, Calendar.MARCH, 5, 23, 59);
        Date earlyMorning = at(2024, Calendar.MARCH, 5, 0, 1);

        assertTrue(dates.isSameDateDay(lateEvening, earlyMorning));
        // 23:59 and 00:01 on the same day: neither is after the other when compared by day.
        assertFalse(dates.isDateAfterDay(lateEvening, earlyMorning));
        // One minute past 23:59 crosses midnight, so it counts as a later day.
        assertTrue(dates.isDateAfterDay(at(2024, Calendar.MARCH, 6, 0, 0), lateEvening));
        // The year decides before the day of year: 10 January 2024 is after 20 July 2023.
        assertTrue(dates.isDateAfterDay(at(2024, Calendar.JANUARY, 10, 8, 0), at(2023, Calendar.JULY, 20, 8, 0)));
        // Swapping the two dates gives false, so the comparison is not symmetric.
        assertFalse(dates.isDateAfterDay(at(2023, Calendar.JULY, 20, 8, 0), at(2024, Calendar.JANUARY, 10, 8, 0)));
    }

    @Test
    public void startOfDayClearsTheTime() {
        assertEquals(at(2024, Calendar.MARCH, 5, 0, 0), DateUtils.instance.startOfDay(at(2024, Calendar.MARCH, 5, 14, 35)));
    }
}
