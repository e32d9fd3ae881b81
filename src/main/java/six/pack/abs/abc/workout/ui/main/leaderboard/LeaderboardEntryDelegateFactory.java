/*
 * Builds the view-binding adapter delegate for leaderboard user rows. EntryBindingInflater creates
 * the binding, EntryItemPredicate selects UserItem entries, EntryViewBinder sets up each new
 * holder, and EntryLayoutInflater supplies an inflater from the parent's context.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import java.util.List;

public final class LeaderboardEntryDelegateFactory {
    public final AdapterDelegate<List<LeaderboardItem>> createEntryDelegate() {
        return new DslViewBindingListAdapterDelegate(
                EntryBindingInflater.INSTANCE,
                new EntryItemPredicate(),
                EntryViewBinder.INSTANCE,
                EntryLayoutInflater.INSTANCE
        );
    }
}
