/*
 * Decides whether a row in the harmful-products list must be redrawn by comparing the old and new
 * items by kind. Progress rows match on both progress and max, recommendation rows match on body
 * text, and any other pairing counts as changed. The list diffing base calls areContentsSame,
 * which casts both rows to ListItem and delegates to isSameItem.
 */
package harmful;

import app.items.ListItem;
import app.listing.DiffCallback;
import app.listing.RowType;

import kotlin.jvm.internal.Intrinsics;

public final class HarmfulItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsSame(RowType oldItem, RowType newItem) {
        // Both rows must be ListItem instances; any other RowType makes this cast throw.
        return isSameItem((ListItem) oldItem, (ListItem) newItem);
    }

    public boolean isSameItem(ListItem oldItem, ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (newItem instanceof ListItem.Progress && (oldItem instanceof ListItem.Progress)) {
            // Example: 3 of 10 against 3 of 12 differs because max changed, so the row is rebound.
            return ((ListItem.Progress) newItem).getProgress() == ((ListItem.Progress) oldItem).getProgress() && ((ListItem.Progress) newItem).getMax() == ((ListItem.Progress) oldItem).getMax();
        } else if (!(newItem instanceof ListItem.Recommendation) || !(oldItem instanceof ListItem.Recommendation)) {
            // Reached when either item is not a Recommendation, including a Progress paired with a
            // Recommendation, so mixed kinds never match.
            return false;
        } else {
            // areEqual does not throw on null bodies and treats two null bodies as equal.
            return Intrinsics.areEqual(((ListItem.Recommendation) newItem).getBody(), ((ListItem.Recommendation) oldItem).getBody());
        }
    }
}
