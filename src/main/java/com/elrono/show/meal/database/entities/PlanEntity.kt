package com.elrono.show.meal.database.entities

import androidx.room.ColumnInfo
import schedule.WeekSchedule

/**
 * One meal plan: a distinct week schedule and week pair of schedule_table.
 */
data class PlanEntity(
    @ColumnInfo(name = "s_week_schedule") val weekScheduleMeal: WeekSchedule,
    @ColumnInfo(name = "s_week") val week: Int,
)
