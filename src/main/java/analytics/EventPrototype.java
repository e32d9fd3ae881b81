package analytics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Objects;

/**
 * Immutable description of one analytics event: a name, a property map and an important flag.
 * Providers read the name and map when they dispatch. Equality and hashing cover all three fields,
 * so two prototypes with the same name and properties but different flags differ.
 */
public final class EventPrototype {
    @NotNull
    private final String eventName;
    @NotNull
    private final Map properties;
    /**
     * Private and without a getter, so it affects only equals, hashCode and toString.
     */
    private final boolean important;


    @NotNull
    public final String getEventName() {
        return this.eventName;
    }

    @NotNull
    public final Map getProperties() {
        return this.properties;
    }

    public EventPrototype(@NotNull String eventName, @NotNull Map properties, boolean important) {
        super();
        this.eventName = eventName;
        // The caller's map is stored directly, not copied, so later changes to it show through
        // here and shift the hash code.
        this.properties = properties;
        this.important = important;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventPrototype)) {
            return false;
        }
        EventPrototype prototype = (EventPrototype) other;
        if (!Objects.equals(this.eventName, prototype.eventName)) {
            return false;
        }
        // Map equality compares entries, so maps of different classes with the same entries count
        // as equal.
        if (!Objects.equals(this.properties, prototype.properties)) {
            return false;
        }
        return this.important == prototype.important;
    }

    @Override
    public int hashCode() {
        int result = this.eventName.hashCode();
        // For name hash 3, properties hash 5 and important true, the result is (3*31+5)*31+1 =
        // 3039. The arithmetic wraps on int overflow.
        return (result * 31 + this.properties.hashCode()) * 31 + (this.important ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "EventPrototype(eventName=" + this.eventName + ", properties=" + this.properties + ", isImportant=" + this.important + ')';
    }
}
