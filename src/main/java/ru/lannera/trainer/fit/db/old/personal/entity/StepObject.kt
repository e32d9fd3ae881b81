/*
 * Step count for a Date, where totalSteps defaults to 0 and can be reassigned.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class StepObject(
    val date: Date,
    var totalSteps: Int = 0
)
