package analytics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Objects;

/**
 * Immutable set of user properties with an important flag, read by trackers in trackProperties.
 * Equality and hashing cover both fields, and the map is stored as given without copying.
 */
public final class PropertyPrototype {
    @NotNull
    private final Map properties;
    private final boolean important;


    @NotNull
    public final Map getProperties() {
        return this.properties;
    }

    public PropertyPrototype(@NotNull Map properties, boolean important) {
        super();
        this.properties = properties;
        this.important = important;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyPrototype)) {
            return false;
        }
        PropertyPrototype prototype = (PropertyPrototype) other;
        if (!Objects.equals(this.properties, prototype.properties)) {
            return false;
        }
        return this.important == prototype.important;
    }

    @Override
    public int hashCode() {
        // For properties hash 7 and important false, the result is 7*31+0 = 217.
        return this.properties.hashCode() * 31 + (this.important ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "PropertyPrototype(properties=" + this.properties + ", isImportant=" + this.important + ')';
    }
}
