/*
 * Tells DiffUtil how two meal lists differ. Identity compares product ids, and contents use
 * Meal.equals.
 */
package six.pack.abs.abc.workout.meal.content;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MealItemDiffCallback extends DiffUtil.Callback {
    private final List oldItems;
    private final List newItems;

    public MealItemDiffCallback(List oldList, List newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The old item must be a Meal; any other type throws NoWhenBranchMatchedException.
        MealContentItem oldMealItem = (MealContentItem) this.oldItems.get(oldItemPosition);
        if (!(oldMealItem instanceof MealContentItem.Meal)) {
            throw new NoWhenBranchMatchedException();
        }
        Object newItem = this.newItems.get(newItemPosition);
        // A non-Meal new item counts as changed content.
        MealContentItem.Meal newMealItem = newItem instanceof MealContentItem.Meal ? (MealContentItem.Meal) newItem : null;
        if (newMealItem == null) {
            return false;
        }

        return oldMealItem.equals(newMealItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Class oldItemClass = this.oldItems.get(oldItemPosition).getClass();
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        if (oldItem instanceof MealContentItem.Meal && newItem instanceof MealContentItem.Meal) {
            // Two Meals with product id 7 count as the same row even if their schedules differ.
            // areContentsTheSame then decides whether the row is rebound.
            return ((MealContentItem.Meal) oldItem).getMealContent().getProduct().getId()
                    == ((MealContentItem.Meal) newItem).getMealContent().getProduct().getId();
        }
        // Otherwise true when the new item's class equals or extends the old item's class. Field
        // values are not compared.
        return oldItemClass.isAssignableFrom(this.newItems.get(newItemPosition).getClass());
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
