/*
 * Assembles the adapter delegate for the leaderboard winner row. It pairs the
 * item_leaderboard_training_first layout with the WinnerItem predicate, the view-lookup setup step
 * and the row inflater.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;

import java.util.List;

import six.pack.abs.abc.workout.R;

public final class TrainingFirstLeaderboardDelegate{
    public final AdapterDelegate<List<LeaderboardItem>> createDelegate() {
        TrainingFirstBinder trainingFirstBinder = TrainingFirstBinder.INSTANCE;
        TrainingFirstItemPredicate trainingFirstItemPredicate = new TrainingFirstItemPredicate();
        TrainingFirstViewInflater trainingFirstViewInflater = TrainingFirstViewInflater.INSTANCE;
        // The constructor takes its arguments in a fixed order: layout, predicate, per-holder
        // setup, then inflater.
        return new DslListAdapterDelegate(R.layout.item_leaderboard_training_first, trainingFirstItemPredicate, trainingFirstBinder, trainingFirstViewInflater);
    }
}
