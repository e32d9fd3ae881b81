/*
 * Places one exercise in a program by day and sequence, with repeats.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class WorkoutEntity (
    val id: Int,
    val repeats:RepeatsDto,
    val exerciseId: Int,
    val programId: Int,
    val sequence: Int,
    val day:Int
        )
