package com.elrono.show.meal.database.entities

import androidx.room.Embedded

/**
 * One row of the meal join: a schedule entry with its product and the product's translation.
 */
data class MealEntity(
    @Embedded val product: ProductEntity,
    @Embedded val translation: ProductTranslationEntity,
    @Embedded val schedule: ScheduleEntity,
)
