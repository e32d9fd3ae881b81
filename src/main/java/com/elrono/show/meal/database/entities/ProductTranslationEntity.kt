package com.elrono.show.meal.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The name of a product in one language; at most one per product and language, deleted with its
 * product.
 */
@Entity(
    tableName = "product_translation_table",
    foreignKeys = [ForeignKey(
        entity = ProductEntity::class,
        parentColumns = ["p_id"],
        childColumns = ["p_t_product_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["p_t_product_id", "p_t_lang"], unique = true)]
)
data class ProductTranslationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "p_t_id") val id: Int,
    @ColumnInfo(name = "p_t_name") val name: String,
    @ColumnInfo(name = "p_t_product_id") val productId: Int,
    @ColumnInfo(name = "p_t_lang") val lang: String,
)
