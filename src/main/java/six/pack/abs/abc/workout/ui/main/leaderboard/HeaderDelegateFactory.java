/*
 * Builds the adapter delegate for leaderboard header rows from the item_leaderboard_header layout,
 * a fresh HeaderItemPredicate, and the shared HeaderViewBinder and HeaderItemInflater instances.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import six.pack.abs.abc.workout.R;

public final class HeaderDelegateFactory {
    public final AdapterDelegate<List<LeaderboardItem>> createHeaderDelegate() {
        return new DslListAdapterDelegate(R.layout.item_leaderboard_header, new HeaderItemPredicate(), HeaderViewBinder.INSTANCE, HeaderItemInflater.INSTANCE);
    }
}
