package storage

import androidx.room.TypeConverter
import schedule.DailySchedule
import schedule.WeekSchedule

/**
 * Stores the meal schedules as their integer values. Each to* method is the inverse of its from*
 * method and throws NoSuchElementException for a value no entry has.
 */
class Converters {

    @TypeConverter
    fun fromDailySchedule(dailySchedule: DailySchedule): Int = dailySchedule.value

    @TypeConverter
    fun toDailySchedule(value: Int): DailySchedule = DailySchedule.values().first { it.value == value }

    @TypeConverter
    fun fromWeekSchedule(weekSchedule: WeekSchedule): Int = weekSchedule.value

    @TypeConverter
    fun toWeekSchedule(value: Int): WeekSchedule = WeekSchedule.values().first { it.value == value }
}
