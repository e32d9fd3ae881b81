/*
 * Pairs an id with a Calendar date, and isCompleted is false when omitted.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Calendar

data class PersonalScheduleEntity(
    val id: Int,
    val date: Calendar,
    val isCompleted: Boolean = false
)
