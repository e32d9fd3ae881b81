/*
 * Hourly step entry where hour and totalSteps default to 0, and totalSteps can be reassigned.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class StepHourObject(
    val date: Date,
    val hour: Int = 0,
    val creatorDate: Date,
    var totalSteps: Int = 0
)
