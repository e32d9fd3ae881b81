/*
 * Tells RecyclerView's DiffUtil how an old and a new leaderboard list differ. Rows count as the
 * same item when they have the same runtime class, and their contents are then compared by a rule
 * for each subtype. DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame
 * accepted.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import androidx.recyclerview.widget.DiffUtil

class LeaderboardDiffUtil(
    private val oldList: List<LeaderboardItem>,
    private val newList: List<LeaderboardItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two rows of one subtype match here, even two RankedUserItems with different users,
        // so differences in users show up only through areContentsTheSame.
        val isSame = oldList[oldItemPosition]::class == newList[newItemPosition]::class
        return isSame
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A LeaderboardItem subtype without its own branch here falls back to equality.
        return when (val oldItem = oldList[oldItemPosition]) {
            is LeaderboardItem.HeaderItem -> {
                // The safe cast gives null for another subtype, so the answer is false instead of
                // a ClassCastException.
                val newItem = newList[newItemPosition] as? LeaderboardItem.HeaderItem
                newItem != null && newItem.header == oldItem.header
            }
            is LeaderboardItem.RankedUserItem -> {
                // Compare only the user id
                val newItem = newList[newItemPosition] as? LeaderboardItem.RankedUserItem
                // Changes to any other field of the item or its user leave this true, so such rows
                // are not rebound while the id stays the same.
                val equal = newItem != null && newItem.user.id == oldItem.user.id
                equal
            }
            is LeaderboardItem.CurrentUserItem -> {
                val newItem = newList[newItemPosition] as? LeaderboardItem.CurrentUserItem
                newItem != null && newItem.user.id == oldItem.user.id
            }
            is LeaderboardItem.EmptyItem -> {
                // Empty items are always the same
                true
            }
            is LeaderboardItem.LoadingItem -> {
                // As with EmptyItem, every pair of LoadingItems counts as unchanged.
                true
            }
            is LeaderboardItem.FooterItem -> {
                val newItem = newList[newItemPosition] as? LeaderboardItem.FooterItem
                // Whole-item equality; a null cast result never equals the non-null old item.
                newItem == oldItem
            }
            else -> oldItem == newList[newItemPosition]
        }
    }
}
