/*
 * Serializable record holding an exercise's name and instruction text for one language.
 */
package ru.lannera.trainer.fit.db.old.entity

import java.io.Serializable

data class ExerciseTranslationDto (
    val id: Int,

    val language: String,
    val name: String,
    val instruction: String,

    val translationId: Int,
): Serializable
