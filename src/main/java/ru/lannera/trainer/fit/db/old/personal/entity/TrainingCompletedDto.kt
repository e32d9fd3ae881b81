/*
 * Value record holding a training number with an id and Date.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class TrainingCompletedDto(
    val id: Int,
    val training: Int,
    val date: Date
)
