/*
 * Groups three integers that locate one day: training, level, day.
 */
package ru.lannera.trainer.fit.core.exercises

data class DaysDto(
    val training: Int,
    val level: Int,
    val day: Int
)
