/*
 * Id and Date with two Boolean flags that can be changed after construction.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class StreakDto(
    val id: Int,
    val date: Date,
    var isStepsCompleted: Boolean,
    var isTrainingCompleted: Boolean
)
