/*
 * Defines the items of the meal plan grid: an entry that wraps a PlanEntity together with its
 * number, plus single header and footer markers.
 */
package six.pack.abs.abc.workout.meal.plan

import com.elrono.show.meal.database.entities.PlanEntity

sealed class MealPlanItem {
    class EntityItem(
        val planEntity: PlanEntity,
        val index: Int
    ): MealPlanItem() {
        /**
         * Two entries are equal only when both the entity and the number match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntityItem) return false

            if (planEntity != other.planEntity) return false
            if (index != other.index) return false

            return true
        }

        override fun hashCode(): Int {
            var result = planEntity.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String {
            return "Entity(planEntity=$planEntity, index=$index)"
        }
    }

    /**
     * These are singleton objects, so the span lookup's when matches them by identity.
     */
    object HeaderItem: MealPlanItem()
    object FooterItem: MealPlanItem()

}
