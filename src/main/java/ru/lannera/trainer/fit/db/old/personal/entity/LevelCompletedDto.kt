/*
 * Value record holding training and level numbers with an id and Date.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class LevelCompletedDto(
    val id: Int,
    val training: Int,
    val level: Int,
    val date: Date
)
