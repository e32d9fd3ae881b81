/*
 * Defines the kinds of row in a leaderboard list as one sealed hierarchy, so code that handles a
 * row can match every kind exhaustively. Each subclass compares by value. Community and loading
 * rows compare by a numeric id. Winner and header rows compare by their single field. User rows
 * compare by entity, position and maxDays together. Two rows built separately from the same data
 * are therefore equal.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard

import java.util.UUID
import ru.lannera.trainer.fit.backend.entities.TrainingLeaderboardEntity

sealed class LeaderboardItem {
    /**
     * A community row that carries no data of its own. The default id makes each default-built
     * instance distinct from the others. The id is the hash of a random UUID string, widened from
     * Int to Long, so it stays within Int range.
     */
    class CommunityItem(
        val id: Long = UUID.randomUUID().toString().hashCode().toLong(),
    ) : LeaderboardItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommunityItem) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "Community(id=$id)"
        }
    }

    class WinnerItem(
        val winner: TrainingLeaderboardEntity,
    ) : LeaderboardItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WinnerItem) return false
            if (winner != other.winner) return false
            return true
        }

        override fun hashCode(): Int {
            return winner.hashCode()
        }

        override fun toString(): String {
            return "Winner(winner=$winner)"
        }
    }

    class HeaderItem(
        val header: String,
    ) : LeaderboardItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            if (header != other.header) return false
            return true
        }

        override fun hashCode(): Int {
            return header.hashCode()
        }

        override fun toString(): String {
            return "Header(header=$header)"
        }
    }

    /**
     * A placeholder row shown while a page loads. Like CommunityItem, each default instance gets
     * its own random id, so two loading rows are not equal unless they share an id.
     */
    class LoadingItem(
        val id: Long = UUID.randomUUID().toString().hashCode().toLong(),
    ) : LeaderboardItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingItem) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "Loading(id=$id)"
        }
    }

    class UserItem(
        val user: TrainingLeaderboardEntity,
        val position: Int,
        val maxDays: Int,
    ) : LeaderboardItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserItem) return false
            if (user != other.user) return false
            if (position != other.position) return false
            if (maxDays != other.maxDays) return false
            return true
        }

        /**
         * Combines the same three fields that equals compares, using the usual multiply-by-31
         * step, so equal rows get equal hashes. A row that differs only in position or maxDays
         * normally hashes differently.
         */
        override fun hashCode(): Int {
            var result = user.hashCode()
            result = 31 * result + position
            result = 31 * result + maxDays
            return result
        }

        override fun toString(): String {
            return "User(user=$user, position=$position, maxDays=$maxDays)"
        }
    }
}
