/*
 * Plain record giving a muscle category number its name in one language.
 */
package ru.lannera.trainer.fit.db.old.entity

data class MuscleCategoryDto(
    val id: Int,

    val category: Int,

    val language: String,
    val name: String)
