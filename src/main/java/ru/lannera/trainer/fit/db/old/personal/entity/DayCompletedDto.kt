/*
 * Value record holding training, level and day numbers with an id and Date.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class DayCompletedDto(
    val id: Int,
    val training: Int,
    val level: Int,
    val day: Int,
    val date: Date
)
