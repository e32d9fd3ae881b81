/*
 * Plain serializable record of an exercise row, with Room column names for the snake-case fields
 * and empty-string defaults for both media fields.
 */
package ru.lannera.trainer.fit.db.old.entity

import java.io.Serializable

import androidx.room.ColumnInfo

data class ExerciseDto(
    val id: Int,

    @ColumnInfo("is_time")
    val isTime: Boolean,

    @ColumnInfo("image_url")
    val imageUrl: String = "",

    @ColumnInfo("video_uri")
    val videoUri: String = ""
): Serializable
