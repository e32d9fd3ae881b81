/*
 * Groups the workouts scheduled for one day number.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class WorkoutByDaysDto(
    val day: Int,
    val workoutDto: List<WorkoutDto>,
)
