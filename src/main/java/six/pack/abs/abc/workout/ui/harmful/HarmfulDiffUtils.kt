/*
 * Tells the list diff whether two rows hold the same content, comparing only the fields that
 * HarmfulAdapter puts on screen.
 */
package six.pack.abs.abc.workout.ui.harmful

import app.items.ListItem
import app.listing.RowType

import app.listing.DiffCallback

class HarmfulDiffUtils : DiffCallback() {
    override fun areContentsSame(oldItem: RowType, newItem: RowType): Boolean {
        return when {
            // Rows of different or other types always report false.
            newItem is ListItem.Progress && oldItem is ListItem.Progress -> {
                newItem.progress == oldItem.progress && newItem.max == oldItem.max
            }
            newItem is ListItem.Recommendation && oldItem is ListItem.Recommendation -> {
                newItem.body == oldItem.body
            }
            else -> false
        }
    }
}
