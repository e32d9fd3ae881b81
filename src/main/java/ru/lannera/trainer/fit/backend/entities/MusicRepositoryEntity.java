/*
 * Immutable value for a result made of a success flag, a non-null list and an optional error
 * string, with equality, hashing and printing over all three. Moshi reads and writes it through
 * MusicRepositoryEntityJsonAdapter.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MusicRepositoryEntity {
    private final List data_;
    private final String error;
    private final boolean success;

    public MusicRepositoryEntity(boolean success, List data, String error) {
        // Only data is null-checked, and a null list throws here; error may be null.
        Intrinsics.checkNotNullParameter(data, "data");
        this.success = success;
        this.data_ = data;
        this.error = error;
    }

    public final List getData_() {
        return this.data_;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicRepositoryEntity)) {
            return false;
        }
        MusicRepositoryEntity musicRepositoryEntity = (MusicRepositoryEntity) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two entities whose errors are both
        // null can still match.
        if (this.success != musicRepositoryEntity.success || !Intrinsics.areEqual(this.data_, musicRepositoryEntity.data_) || !Intrinsics.areEqual(this.error, musicRepositoryEntity.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean success = this.success;
        int errorHash = 0;
        // Uses a 31-multiplier chain over success (1 or 0), data and error (0 when null). For
        // example, success=true, an empty list (hash 1) and a null error give (1*31+1)*31+0 = 992.
        int hash = (((success ? 1 : 0) * 31) + this.data_.hashCode()) * 31;
        String error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return hash + errorHash;
    }

    public String toString() {
        boolean success = this.success;
        List data = this.data_;
        String error = this.error;
        return "MusicRepositoryEntity(success=" + success + ", data=" + data + ", error=" + error + ")";
    }
}
