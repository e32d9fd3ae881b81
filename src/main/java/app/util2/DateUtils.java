/*
 * Compares and normalises dates at day granularity, using Calendar instances in the default time
 * zone and locale. The methods that take a Date wrap each Date in a new Calendar and defer to the
 * Calendar comparisons. Those look only at era, year and day of year, so times within a day are
 * ignored. isToday builds on isSameDateDay with the current time.
 */
package app.util2;

import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.ERA;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

  public static final DateUtils instance = new DateUtils();

  private static Date maxDate = new Date(Long.MAX_VALUE);

  private DateUtils() {}

  /**
   * Returns true only when cal1 falls on a strictly later day, comparing era first, then year,
   * then day of year. For example, Dec 31 2023 against Jan 1 2024 stops at the year check and
   * gives false. Two times on the same day also give false.
   */
  public final boolean isAfterDay(Calendar cal1, Calendar cal2) {
    Intrinsics.checkNotNullParameter(cal1, "cal1");
    Intrinsics.checkNotNullParameter(cal2, "cal2");
    if (cal1.get(ERA) < cal2.get(ERA)) {
      return false;
    } else if (cal1.get(ERA) > cal2.get(ERA)) {
      return true;
    } else if (cal1.get(YEAR) < cal2.get(YEAR)) {
      return false;
    } else {
      return (cal1.get(YEAR) > cal2.get(YEAR)
              || cal1.get(DAY_OF_YEAR) > cal2.get(DAY_OF_YEAR));
    }
  }

  public final boolean isDateAfterDay(Date date1, Date date2) {
    Intrinsics.checkNotNullParameter(date1, "date1");
    Intrinsics.checkNotNullParameter(date2, "date2");
    Calendar cal1 = Calendar.getInstance();
    cal1.setTime(date1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(date2);
    Intrinsics.checkNotNullExpressionValue(cal1, "cal1");
    Intrinsics.checkNotNullExpressionValue(cal2, "cal2");
    return isAfterDay(cal1, cal2);
  }

  public final boolean isSameDay(Calendar cal1, Calendar cal2) {
    Intrinsics.checkNotNullParameter(cal1, "cal1");
    Intrinsics.checkNotNullParameter(cal2, "cal2");
    return (cal1.get(ERA) == cal2.get(ERA)
           && cal1.get(YEAR) == cal2.get(YEAR)
           && cal1.get(DAY_OF_YEAR) == cal2.get(DAY_OF_YEAR));
  }

  public final boolean isSameDateDay(Date date1, Date date2) {
    Intrinsics.checkNotNullParameter(date1, "date1");
    Intrinsics.checkNotNullParameter(date2, "date2");
    Calendar cal1 = Calendar.getInstance();
    cal1.setTime(date1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(date2);
    Intrinsics.checkNotNullExpressionValue(cal1, "cal1");
    Intrinsics.checkNotNullExpressionValue(cal2, "cal2");
    return isSameDay(cal1, cal2);
  }

  public final boolean isToday(Date date) {
    Intrinsics.checkNotNullParameter(date, "date");
    // Reads the current moment once, so a call near midnight compares against whichever day it
    // read.
    Date today = Calendar.getInstance().getTime();
    Intrinsics.checkNotNullExpressionValue(today, "getInstance().time");
    return isSameDateDay(date, today);
  }

  public final Date startOfDay(Date date) {
    Intrinsics.checkNotNullParameter(date, "date");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Clearing hour, minute, second and millisecond in the default time zone gives local midnight,
    // so 14:35:10.250 becomes 00:00:00.000 of the same day.
    calendar.set(HOUR_OF_DAY, 0);
    calendar.set(MINUTE, 0);
    calendar.set(SECOND, 0);
    calendar.set(MILLISECOND, 0);
    Date startOfDay = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(startOfDay, "calendar.time");
    return startOfDay;
  }

}
