/*
 * Compares two meal list snapshots for DiffUtil. Items count as the same when their classes match,
 * contents are compared per item kind, and a change only to a section's expanded flag is reported
 * as an ExpandPayload. ExpandableItemBinder reads that payload to animate the arrow instead of
 * doing a full rebind.
 */
package six.pack.abs.abc.workout.meal.register;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import payload.ExpandPayload;

public final class ItemDiffCallback extends DiffUtil.Callback {

    private final List oldList;
    private final List newList;

    /**
     * Both lists are held as given and are read by index throughout the diff, so they should not
     * change while it runs.
     */
    public ItemDiffCallback(List oldList, List newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * A section equals another section only when both the header id and the expanded flag match.
     * Separators and spacers always count as unchanged, and an old item of any other kind throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MealListItem oldItem = (MealListItem) oldList.get(oldItemPosition);

        if (oldItem instanceof MealListItem.Section) {
            Object newItem = newList.get(newItemPosition);
            // This branch is reached only for pairs that DiffUtil already matched by class, but it
            // still guards against a mismatch.
            if (!(newItem instanceof MealListItem.Section)) {
                return false;
            }

            return ((MealListItem.Section) oldItem).getHeader() == ((MealListItem.Section) newItem).getHeader() && ((MealListItem.Section) oldItem).getExpanded() == ((MealListItem.Section) newItem).getExpanded();
        } else if (Intrinsics.areEqual(oldItem, MealListItem.Separator.INSTANCE)) {
            return true;
        } else if (Intrinsics.areEqual(oldItem, MealListItem.Spacer.INSTANCE)) {
            return true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Matching by class alone means any two sections count as the same item. A header change
        // is therefore treated as a content change of that row, not as a remove plus an insert.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getClass(), newList.get(newItemPosition).getClass());
    }

    // Only a change of a section's expanded state yields a payload.
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Either side not being a section falls back to the base result, which is null and means
        // no payload.
        MealListItem.Section oldItem = oldList.get(oldItemPosition) instanceof MealListItem.Section ? (MealListItem.Section) oldList.get(oldItemPosition) : null;
        if (oldItem == null) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        } else {
            MealListItem.Section newItem = newList.get(newItemPosition) instanceof MealListItem.Section ? (MealListItem.Section) newList.get(newItemPosition) : null;
            if (newItem == null) {
                return super.getChangePayload(oldItemPosition, newItemPosition);
            } else {
                // For example, an old section (header H, collapsed) against a new one (H,
                // expanded) gives ExpandPayload(true). A header change with an equal flag gives no
                // payload, which leads to a full rebind.
                return oldItem.getExpanded() != newItem.getExpanded() ? new ExpandPayload(newItem.getExpanded()) : super.getChangePayload(oldItemPosition, newItemPosition);
            }
        }
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
