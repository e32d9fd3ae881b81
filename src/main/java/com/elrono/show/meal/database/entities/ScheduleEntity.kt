package com.elrono.show.meal.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import schedule.DailySchedule
import schedule.WeekSchedule

/**
 * Places a product on a day of a week plan. Both schedules are stored as integers through
 * storage.Converters; the row is deleted with its product.
 */
@Entity(
    tableName = "schedule_table",
    foreignKeys = [ForeignKey(
        entity = ProductEntity::class,
        parentColumns = ["p_id"],
        childColumns = ["s_product_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ScheduleEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "s_id") val id: Int,
    @ColumnInfo(name = "s_daily") val dailySchedule: DailySchedule,
    @ColumnInfo(name = "s_week_schedule") val weekScheduleMeal: WeekSchedule,
    @ColumnInfo(name = "s_product_id") val productId: Int,
    @ColumnInfo(name = "s_week") val week: Int,
)
