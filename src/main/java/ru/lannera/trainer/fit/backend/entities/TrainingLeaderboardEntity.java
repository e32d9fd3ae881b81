/*
 * Immutable value for one leaderboard row: an optional avatar URL and name, a required email and
 * app, and a finished count. Equality, hashing and text form all cover the five fields.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TrainingLeaderboardEntity {
    private final String avatarUrl;
    private final String email;
    private final String app;
    private final String name;
    private final int finished;

    /**
     * email and app are checked for null on entry, while avatarUrl and name may be null. No other
     * validation is done, so finished may be any int, including a negative one.
     */
    public TrainingLeaderboardEntity(String avatarUrl, String email, String app, String name, int finished) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(app, "app");
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.app = app;
        this.name = name;
        this.finished = finished;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrainingLeaderboardEntity) {
                TrainingLeaderboardEntity trainingLeaderboardEntity = (TrainingLeaderboardEntity) obj;
                // Strings compare with null-aware equality, so two rows whose avatarUrl is null
                // are equal if everything else matches.
                return Intrinsics.areEqual(this.avatarUrl, trainingLeaderboardEntity.avatarUrl) && Intrinsics.areEqual(this.email, trainingLeaderboardEntity.email) && Intrinsics.areEqual(this.app, trainingLeaderboardEntity.app) && Intrinsics.areEqual(this.name, trainingLeaderboardEntity.name) && this.finished == trainingLeaderboardEntity.finished;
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

    @Override
    public int hashCode() {
        String str = this.avatarUrl;
        // Folds the fields with multiplier 31, and a null string contributes 0. With avatarUrl and
        // name null the result is (31*hash(email) + hash(app))*961 + finished, and any int
        // overflow wraps silently.
        int k = (((str != null ? str.hashCode() : 0) * 31 + this.email.hashCode()) * 31 + this.app.hashCode()) * 31;
        String nameValue = this.name;
        return (k + (nameValue != null ? nameValue.hashCode() : 0)) * 31 + this.finished;
    }

    @Override
    public String toString() {
        return "TrainingLeaderboardEntity(avatarUrl=" + this.avatarUrl + ", email=" + this.email + ", app=" + this.app
                + ", name=" + this.name + ", finished=" + this.finished + ")";
    }
}
