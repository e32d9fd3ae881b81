package six.pack.abs.abc.workout.ui.harmful

import items.HarmfulItem

import six.pack.abs.abc.workout.utils.recycler.GenericDiffUtil

class HarmfulDiffUtils : GenericDiffUtil<HarmfulItem>() {
    /**
     * Items of different subtypes never have the same content, so a subtype change always rebinds
     * the row.
     */
    override fun areContentTheSame(oldItem: HarmfulItem, newItem: HarmfulItem): Boolean {
        return when {
            newItem is HarmfulItem.ProgressItem && oldItem is HarmfulItem.ProgressItem -> {
                // Progress rows are redrawn only when current or total changes.
                newItem.current == oldItem.current && newItem.total == oldItem.total
            }
            newItem is HarmfulItem.RecommendationItem && oldItem is HarmfulItem.RecommendationItem -> {
                newItem.text == oldItem.text
            }
            else -> false
        }
    }
}
