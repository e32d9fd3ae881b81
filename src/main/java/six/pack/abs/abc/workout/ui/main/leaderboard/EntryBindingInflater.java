/*
 * Creates the view binding for a leaderboard entry row from the inflater and parent that the
 * view-binding delegate supplies. Inflating with attachToRoot false leaves adding the view to the
 * RecyclerView. LeaderboardEntryDelegateFactory passes the stateless INSTANCE to
 * DslViewBindingListAdapterDelegate as its binding factory.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LeaderboardTrainingBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EntryBindingInflater extends Lambda implements Function2 {
    public static final EntryBindingInflater INSTANCE = new EntryBindingInflater();

    EntryBindingInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2);
    }

    public final LeaderboardTrainingBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LeaderboardTrainingBinding inflate = LeaderboardTrainingBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
