package six.pack.abs.abc.workout.ui.main.leaderboard;

import adapterdelegate.AdapterDelegate;
import adapterdelegate.ListDelegate;

import six.pack.abs.abc.workout.R;

public final class HeaderDelegateFactory {
    public final AdapterDelegate createHeaderDelegate() {
        // Header rows inflate item_leaderboard_header. The binder and inflater are shared
        // singletons.
        return new ListDelegate(R.layout.item_leaderboard_header, new HeaderItemPredicate(), HeaderViewBinder.INSTANCE, HeaderItemInflater.INSTANCE);
    }
}
