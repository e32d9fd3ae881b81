/*
 * A component implements this one method and is handed the fragment whose fields it fills.
 */
package injection;

import six.pack.abs.abc.workout.ui.main.leaderboard.LeaderboardFragment;

/**
 * Injects dependencies into a LeaderboardFragment.
 */
public interface LeaderboardFragmentInjector {
    void injectLeaderboardFragment(LeaderboardFragment leaderboardFragment);
}
