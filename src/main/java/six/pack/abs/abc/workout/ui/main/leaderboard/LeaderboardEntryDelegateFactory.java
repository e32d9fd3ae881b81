package six.pack.abs.abc.workout.ui.main.leaderboard;

import adapterdelegate.AdapterDelegate;
import adapterdelegate.ViewBindingListDelegate;

public final class LeaderboardEntryDelegateFactory {
    public final AdapterDelegate createEntryDelegate() {
        // User rows are built through LeaderboardTrainingBinding view binding rather than a layout
        // id.
        return new ViewBindingListDelegate(
                EntryBindingInflater.INSTANCE,
                new EntryItemPredicate(),
                EntryViewBinder.INSTANCE,
                EntryLayoutInflater.INSTANCE
        );
    }
}
