/*
 * Pairs a numeric program id with its ProgramType value.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class ProgramEntity(
    val id:Int,
    val program:ProgramType
)
