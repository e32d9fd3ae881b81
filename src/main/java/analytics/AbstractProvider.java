/*
 * Base class that every analytics provider extends, so one object can serve as a Tracker, a
 * PropertyTracker and an Initializer. It keeps a fixed identifier string and offers subclasses a
 * helper that turns a property map into an Android Bundle.
 */
package analytics;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Set;

public abstract class AbstractProvider implements Tracker, PropertyTracker, Initializer {
    @NotNull
    private final String identifier;

    @NotNull
    public final String getIdentifier() {
        return this.identifier;
    }

    public AbstractProvider(@NotNull String identifier) {
        super();
        this.identifier = identifier;
    }

    // Every key and value of the map is put into the bundle as a string
    @NotNull
    protected final Bundle toBundle(@NotNull Map map) {
        Bundle bundle = new Bundle();
        // Each key and value is cast to String, so the map must hold only Strings; any other type
        // makes the cast throw ClassCastException. An empty map gives an empty Bundle.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }

        return bundle;
    }
}
