/*
 * Immutable value holding a single success flag, compared and hashed by that flag alone. Because
 * of @JsonClass(generateAdapter = true), Moshi loads DefaultResponseEntityJsonAdapter to read and
 * write it.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DefaultResponseEntity {
    private final boolean success;

    public DefaultResponseEntity(boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultResponseEntity)) {
            return false;
        }
        return this.success == ((DefaultResponseEntity) obj).success;
    }

    /**
     * true hashes to 1 and false to 0; the second return is reached only when success is false.
     */
    public int hashCode() {
        boolean success = this.success;
        if (success) {
            return 1;
        }
        return success ? 1 : 0;
    }

    public String toString() {
        return "DefaultResponseEntity(success=" + this.success + ")";
    }
}
