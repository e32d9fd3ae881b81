/*
 * Compares two snapshots of the statistics list for DiffUtil. Two positions count as the same item
 * when the new entry's class is assignable from the old one's, so items are matched by type alone.
 * How contents are compared depends on the new entry's kind: streaks compare length and status,
 * status views use equals, and charts compare their weight entries and average. A new entry of any
 * other kind ends the diff with NoWhenBranchMatchedException.
 */
package six.pack.abs.abc.workout.ui.main.statistics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public final class WeightDiffCallback extends DiffUtil.Callback
{
    private final List<StatisticsViewState> newItems;
    /**
     * Both lists are kept by reference, so changing either one while DiffUtil runs changes the
     * result.
     */
    private final List<StatisticsViewState> oldItems;
    
    public WeightDiffCallback(final List<StatisticsViewState> oldItems, final List<StatisticsViewState> newItems) {
        super();
        Intrinsics.checkNotNullParameter((Object)oldItems, "oldList");
        Intrinsics.checkNotNullParameter((Object)newItems, "newList");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
    
    @Override
    public boolean areItemsTheSame(final int n, final int n2) {
        final StatisticsViewState s = this.newItems.get(n2);
        final Object value = this.oldItems.get(n);
        // Matching by class only means two streak rows are the same item even when their lengths
        // differ, and their contents are then compared by areContentsTheSame. An old entry whose
        // class is a subclass of the new entry's class also matches.
        return s.getClass().isAssignableFrom(value.getClass());
    }
    
    @Override
    public boolean areContentsTheSame(final int n, final int n2) {
        final StatisticsViewState s = this.newItems.get(n2);
        boolean b;
        if (s instanceof StatisticsViewState.StreakStatisticsView) {
            Object value = this.oldItems.get(n);
            // If the types differ, the old value becomes null, and null means the contents are not
            // equal.
            if (value instanceof StatisticsViewState.StreakStatisticsView) {
                value = ((StatisticsViewState.StreakStatisticsView)value);
            }
            else {
                value = (Object)null;
            }
            if (value == null) {
                b = false;
            }
            else if (((StatisticsViewState.StreakStatisticsView)s).getLength() != ((StatisticsViewState.StreakStatisticsView)value).getLength() || !Intrinsics.areEqual((Object)((StatisticsViewState.StreakStatisticsView)s).getStatus(), (Object)((StatisticsViewState.StreakStatisticsView)value).getStatus())) {
                b = false;
            }
            else {
                b = true;
            }
        }
        else if (s instanceof StatisticsViewState.StatisticsStatusView) {
            Object value = this.oldItems.get(n);
            if (value instanceof StatisticsViewState.StatisticsStatusView) {
                value = ((StatisticsViewState.StatisticsStatusView)value);
            }
            else {
                value = (Object)null;
            }
            if (value == null) {
                b = false;
            }
            else {
                // Status views rely entirely on their class's equals.
                b = Intrinsics.areEqual((Object)value, (Object)s);
            }
        }
        else {
            // Only three kinds are handled; any other new entry throws instead of returning false.
            if (!(s instanceof StatisticsViewState.StatisticsChart)) {
                throw new NoWhenBranchMatchedException();
            }
            final Object value = this.oldItems.get(n);
            Object statisticsChart;
            if (value instanceof StatisticsViewState.StatisticsChart) {
                statisticsChart = value;
            }
            else {
                statisticsChart = null;
            }
            if (statisticsChart == null) {
                b = false;
            }
            else {
                // Every old weight entry needs a match (same date and weight) in the new list, and the averages must be equal
                final Iterable weightList = ((StatisticsViewState.StatisticsChart)statisticsChart).getWeightList();
                boolean allFound = true;
                // An empty old weight list skips the check entirely and counts as matched; the
                // size comparison below still applies.
                if (!(weightList instanceof Collection) || !((Collection)weightList).isEmpty()) {
                    // Each old entry scans the whole new list, e.g. 30 × 30 = 900 comparisons. New
                    // entries with no old counterpart are caught by the size comparison below.
                    for (final Object next : weightList) {
                        Object match = null;
                        final Iterator iterator = ((Iterable)((StatisticsViewState.StatisticsChart)s).getWeightList()).iterator();
                        while (iterator.hasNext()) {
                            final Object next2 = iterator.next();
                            final WeightDto weightDto = (WeightDto)next2;
                            final WeightDto weightDto2 = (WeightDto)next;
                            // Weights are compared with ==, so they must match exactly; for
                            // example, 70.0 and 70.05 count as different entries.
                            if (Intrinsics.areEqual((Object)weightDto.getDate(), (Object)weightDto2.getDate()) && weightDto.getWeight() == weightDto2.getWeight()) {
                                match = next2;
                                break;
                            }
                        }
                        if (match == null) {
                            allFound = false;
                            // The first unmatched old entry ends the scan early.
                            break;
                        }
                    }
                }
                // Order is ignored. For example, old weights [70, 71] with average 70.5 and new
                // weights [71, 70] with average 70.5 count as equal. The averages are also
                // compared with exact ==.
                b = allFound && ((Collection)weightList).size() == ((StatisticsViewState.StatisticsChart)s).getWeightList().size() && ((StatisticsViewState.StatisticsChart)statisticsChart).getAverage() == ((StatisticsViewState.StatisticsChart)s).getAverage();
            }
        }
        return b;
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
