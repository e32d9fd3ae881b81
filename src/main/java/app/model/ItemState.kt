/*
 * Wraps a WorkoutItem with its loading flag and progress for display. Equality uses item.id()
 * instead of the item object, so two states for different instances with the same id, flag and
 * progress are equal.
 */
package app.model

sealed class ItemState {
    class Item(
        val item: WorkoutItem,
        val isLoading: Boolean,
        val progress: Float,
    ) : ItemState() {
        override fun equals(item: Any?): Boolean {
            return if (item !is Item) {
                false
            } else item.item.id() == this.item.id()
                    && isLoading == item.isLoading
                    && progress == item.progress
        }

        /**
         * Hashes the same three values that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int {
            var result = item.id().hashCode()
            result = 31 * result + (if (isLoading) 1 else 0)
            result = 31 * result + progress.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(item=$item, isLoading=$isLoading, progress=$progress)"
        }
    }
}
