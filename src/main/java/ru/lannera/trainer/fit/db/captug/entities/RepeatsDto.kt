/*
 * Says how an exercise is repeated, from one count to another.
 */
package ru.lannera.trainer.fit.db.captug.entities

import com.squareup.moshi.JsonClass

/**
 * Moshi generates its JSON adapter, so a missing sets or to falls back to zero.
 */
@JsonClass(generateAdapter = true)
data class RepeatsDto(
    val from:Int,
    val repeatType:RepeatsType,
    val sets:Int=0,
    val to:Int=0
    )
