package com.elrono.show.meal.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A product shown as a meal. The short name is unique; an id of 0 lets SQLite assign one.
 */
@Entity(
    tableName = "product_table",
    indices = [Index(value = ["p_short_name"], unique = true)]
)
data class ProductEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "p_id") val id: Int,
    @ColumnInfo(name = "p_image_url") val imageUrl: String,
    @ColumnInfo(name = "p_short_name") val shortName: String,
)
