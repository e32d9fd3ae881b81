/*
 * Immutable wrapper for a leaderboard response: a success flag and a non-null list of rows, with
 * equality and hashing over both.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TrainingLeaderboardResponseEntity {
    private final boolean success;
    private final List<TrainingLeaderboardEntity> data;

    public TrainingLeaderboardResponseEntity(boolean success, List<TrainingLeaderboardEntity> data) {
        // data must not be null, though it may be empty. The list reference is stored without
        // copying.
        Intrinsics.checkNotNullParameter(data, "data");
        this.success = success;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrainingLeaderboardResponseEntity) {
                TrainingLeaderboardResponseEntity trainingLeaderboardResponseEntity = (TrainingLeaderboardResponseEntity) obj;
                return this.success == trainingLeaderboardResponseEntity.success && Intrinsics.areEqual(this.data, trainingLeaderboardResponseEntity.data);
            }
            return false;
        }
        return true;
    }

    public final List<TrainingLeaderboardEntity> getData() {
        return this.data;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public int hashCode() {
        // true counts as 1 and false as 0, so the hash is 31 + data.hashCode() or just
        // data.hashCode(). An empty list hashes to 1, giving 32 or 1.
        int i = this.success ? 1 : 0;
        return i * 31 + this.data.hashCode();
    }

    @Override
    public String toString() {
        return "TrainingLeaderboardResponseEntity(success=" + this.success + ", data=" + this.data + ")";
    }
}
