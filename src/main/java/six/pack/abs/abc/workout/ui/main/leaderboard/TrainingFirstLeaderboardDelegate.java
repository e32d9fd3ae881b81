package six.pack.abs.abc.workout.ui.main.leaderboard;

import b4.c_2;

import six.pack.abs.abc.workout.R;

public final class TrainingFirstLeaderboardDelegate{
    /**
     * Builds the delegate for WinnerItem rows on R.layout.item_leaderboard_training_first. View
     * lookup and value binding start in TrainingFirstBinder.
     */
    public final c_2 createDelegate() {
        TrainingFirstBinder trainingFirstBinder = TrainingFirstBinder.INSTANCE;
        TrainingFirstItemPredicate trainingFirstItemPredicate = new TrainingFirstItemPredicate();
        TrainingFirstViewInflater trainingFirstViewInflater = TrainingFirstViewInflater.INSTANCE;
        return new b4.f_2(R.layout.item_leaderboard_training_first, trainingFirstItemPredicate, trainingFirstBinder, trainingFirstViewInflater);
    }
}
