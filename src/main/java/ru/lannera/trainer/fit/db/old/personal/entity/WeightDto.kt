/*
 * Float weight paired with an id and Date, compared by value across all three.
 */
package ru.lannera.trainer.fit.db.old.personal.entity

import java.util.Date

data class WeightDto(
    val id: Int,
    val weight: Float,
    val date: Date
)
