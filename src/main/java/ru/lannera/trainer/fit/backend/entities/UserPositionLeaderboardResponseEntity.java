/*
 * Immutable wrapper pairing a success flag with one optional user entry, compared and hashed over
 * both fields.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UserPositionLeaderboardResponseEntity {
    private final boolean success;
    private final TrainingUserLeaderboardEntity user;

    /**
     * user is not null-checked, so a response without an entry can be built.
     */
    public UserPositionLeaderboardResponseEntity(boolean success, TrainingUserLeaderboardEntity trainingUserLeaderboardEntity) {
        this.success = success;
        this.user = trainingUserLeaderboardEntity;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final TrainingUserLeaderboardEntity getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserPositionLeaderboardResponseEntity) {
                UserPositionLeaderboardResponseEntity userPositionLeaderboardResponseEntity = (UserPositionLeaderboardResponseEntity) obj;
                return this.success == userPositionLeaderboardResponseEntity.success && Intrinsics.areEqual(this.user, userPositionLeaderboardResponseEntity.user);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.success ? 1 : 0;
        TrainingUserLeaderboardEntity userValue = this.user;
        // A null user adds 0, so with success true and no user the hash is 31.
        return (i * 31) + (userValue == null ? 0 : userValue.hashCode());
    }

    @Override
    public String toString() {
        // Prints the user entry under the label data= rather than user=.
        return "UserPositionLeaderboardResponseEntity(success=" + this.success + ", data=" + this.user + ")";
    }
}
