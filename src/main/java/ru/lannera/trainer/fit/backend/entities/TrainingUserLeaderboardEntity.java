/*
 * Immutable value for a single user's leaderboard entry: the same five fields as a leaderboard row
 * plus a position. Equality, hashing and text form cover all six fields.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TrainingUserLeaderboardEntity {
    private final String avatarUrl;
    private final String email;
    private final String app;
    private final String name;
    private final int finished;
    private final int position;

    /**
     * Only email and app are null-checked. finished and position accept any int, and nothing ties
     * position to any other value.
     */
    public TrainingUserLeaderboardEntity(String avatarUrl, String email, String app, String name, int finished, int position) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(app, "app");
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.app = app;
        this.name = name;
        this.finished = finished;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrainingUserLeaderboardEntity) {
                TrainingUserLeaderboardEntity trainingUserLeaderboardEntity = (TrainingUserLeaderboardEntity) obj;
                // The two optional strings compare null-aware, and the ints compare directly.
                return Intrinsics.areEqual(this.avatarUrl, trainingUserLeaderboardEntity.avatarUrl) && Intrinsics.areEqual(this.email, trainingUserLeaderboardEntity.email) && Intrinsics.areEqual(this.app, trainingUserLeaderboardEntity.app) && Intrinsics.areEqual(this.name, trainingUserLeaderboardEntity.name) && this.finished == trainingUserLeaderboardEntity.finished && this.position == trainingUserLeaderboardEntity.position;
            }
            return false;
        }
        return true;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getFinished() {
        return this.finished;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        String str = this.avatarUrl;
        int k = (((str != null ? str.hashCode() : 0) * 31 + this.email.hashCode()) * 31 + this.app.hashCode()) * 31;
        String nameValue = this.name;
        // Follows the row hash with one more fold. With avatarUrl and name null it is
        // ((31*hash(email) + hash(app))*961 + finished)*31 + position, wrapping on overflow.
        return (((k + (nameValue != null ? nameValue.hashCode() : 0)) * 31) + this.finished) * 31 + this.position;
    }

    @Override
    public String toString() {
        return "TrainingUserLeaderboardEntity(avatarUrl=" + this.avatarUrl + ", email=" + this.email + ", app=" + this.app
                + ", name=" + this.name + ", finished=" + this.finished + ", position=" + this.position + ")";
    }
}
