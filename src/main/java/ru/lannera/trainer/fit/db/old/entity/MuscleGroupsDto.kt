/*
 * Plain record pairing an exercise id with a category id as integers.
 */
package ru.lannera.trainer.fit.db.old.entity

data class MuscleGroupsDto(
    val id: Int,
    val exercise: Int,
    val category: Int)
