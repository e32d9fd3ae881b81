package ru.lannera.trainer.fit.db.old.entity

import java.io.Serializable

import x9.c_2

/**
 * imageUrl and videoUri default to empty strings and are never null.
 */
data class ExerciseDto(
    val id: Int,

    @c_2("is_time")
    val isTime: Boolean,

    @c_2("image_url")
    val imageUrl: String = "",

    @c_2("video_uri")
    val videoUri: String = ""
): Serializable
