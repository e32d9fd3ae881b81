/*
 * Holds one exercise type's name in one language, linked through typeId.
 */
package ru.lannera.trainer.fit.db.captug.entities

data class ExerciseTypeTranslationEntity(val id: Int, val name:String, val lang:String, val typeId:Int)
