/*
 * Tells DiffUtil how two snapshots of leaderboard items differ, so the adapter rebinds and
 * animates only changed rows. Two rows count as the same item when their runtime classes match,
 * and DiffUtil calls areContentsTheSame only for such pairs to decide whether to rebind. Content
 * is judged per kind by a single key: the user or winner email, or the header text. Loading and
 * community rows always compare equal.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are expected to hold LeaderboardItem values, since areContentsTheSame casts the
     * old element to that type.
     */
    private final List newList;
    private final List oldList;

    public LeaderboardDiffCallback(List oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LeaderboardItem oldItem = (LeaderboardItem) this.oldList.get(oldItemPosition);
        if (oldItem instanceof LeaderboardItem.WinnerItem) {
            Object newItem = this.newList.get(newItemPosition);
            // The safe cast makes a new item of another type return false instead of throwing.
            LeaderboardItem.WinnerItem winnerItemNew = (LeaderboardItem.WinnerItem) (newItem instanceof LeaderboardItem.WinnerItem ? newItem : null);
            if (winnerItemNew == null) {
                return false;
            }
            // Winner rows count as unchanged when the winner email is equal, so other winner fields
            // changing cause no rebind.
            return Intrinsics.areEqual(
                    winnerItemNew.getWinner().getEmail(),
                    ((LeaderboardItem.WinnerItem) oldItem).getWinner().getEmail()
            );
        }
        // Like winners, users compare by email only. Equal emails with different finished counts
        // return true, and two null emails also count as equal through Intrinsics.areEqual.
        if (oldItem instanceof LeaderboardItem.UserItem) {
            Object newItem = this.newList.get(newItemPosition);
            LeaderboardItem.UserItem userItemNew = (LeaderboardItem.UserItem) (newItem instanceof LeaderboardItem.UserItem ? newItem : null);
            if (userItemNew == null) {
                return false;
            }
            return Intrinsics.areEqual(
                    userItemNew.getUser().getEmail(),
                    ((LeaderboardItem.UserItem) oldItem).getUser().getEmail()
            );
        } else if (oldItem instanceof LeaderboardItem.LoadingItem) {
            // Loading rows carry no compared content, so once paired by class they are never
            // rebound by the diff.
            return true;
        } else {
            if (oldItem instanceof LeaderboardItem.HeaderItem) {
                Object newItem = this.newList.get(newItemPosition);
                LeaderboardItem.HeaderItem headerItemNew = (LeaderboardItem.HeaderItem) (newItem instanceof LeaderboardItem.HeaderItem ? newItem : null);
                if (headerItemNew == null) {
                    return false;
                }
                return Intrinsics.areEqual(
                        headerItemNew.getHeader(),
                        ((LeaderboardItem.HeaderItem) oldItem).getHeader()
                );
            } else if (oldItem instanceof LeaderboardItem.CommunityItem) {
                // Community rows have no compared content, so a paired community row is never
                // rebound by the diff.
                return true;
            } else {
                // This is thrown for a LeaderboardItem subtype that none of the branches above
                // handle.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity depends on the runtime class alone, so any two UserItems match. Swapping the
        // users at positions 1 and 2 is therefore reported as content changes, not as a move.
        return Intrinsics.areEqual(
                this.oldList.get(oldItemPosition).getClass(),
                this.newList.get(newItemPosition).getClass()
        );
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
