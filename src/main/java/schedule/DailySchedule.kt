package schedule

import androidx.annotation.StringRes
import six.pack.abs.abc.workout.R

/**
 * The day of the week a meal is scheduled on. [value] is the number stored in s_daily; [titleRes]
 * is the day's name shown with the meal.
 */
enum class DailySchedule(val value: Int, @StringRes val titleRes: Int) {
    MONDAY(1, R.string.meal_day_monday),
    TUESDAY(2, R.string.meal_day_tuesday),
    WEDNESDAY(3, R.string.meal_day_wednesday),
    THURSDAY(4, R.string.meal_day_thursday),
    FRIDAY(5, R.string.meal_day_friday),
    SATURDAY(6, R.string.meal_day_saturday),
    SUNDAY(7, R.string.meal_day_sunday),
}
