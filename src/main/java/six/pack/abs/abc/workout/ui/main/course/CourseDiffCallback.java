/*
 * Tells RecyclerView's DiffUtil how an old and a new snapshot of course items differ, so only
 * changed rows are rebound. Row identity is decided by item class alone and row content by each
 * item's equals, with Header and Day items compared and any other item type always reported
 * unchanged.
 */
package six.pack.abs.abc.workout.ui.main.course;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class CourseDiffCallback extends DiffUtil.Callback {
    private final List<CourseItem> oldList;
    private final List<CourseItem> newList;

    public CourseDiffCallback(List<CourseItem> oldList, List<CourseItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        return newList.get(newItemPosition).getClass().isAssignableFrom(
                oldList.get(oldItemPosition).getClass()
        );
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        CourseItem newItem = newList.get(newItemPosition);

        // A new Header paired with an old item of another type returns false before equals runs;
        // otherwise equality comes from the items' own equals.
        if (newItem instanceof CourseItem.Header) {
            Object oldItem = oldList.get(oldItemPosition);
            CourseItem.Header oldHeader = oldItem instanceof CourseItem.Header ? (CourseItem.Header) oldItem : null;
            if (oldHeader == null) {
                return false;
            }
            return Objects.equals(newItem, oldHeader);
        }
        if (newItem instanceof CourseItem.Day) {
            Object oldItem = oldList.get(oldItemPosition);
            CourseItem.Day oldDay = oldItem instanceof CourseItem.Day ? (CourseItem.Day) oldItem : null;
            if (oldDay == null) {
                return false;
            }
            return Objects.equals(oldDay, newItem);
        }
        // Items that are neither Header nor Day reach this line and are always reported as
        // unchanged, so their rows are never rebound by a diff.
        return true;
    }
}
