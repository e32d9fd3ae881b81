package analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Names the seven analytics backends, each paired with a lowercase identifier string. Provider
 * subclasses pass their constant's identifier to the AbstractProvider constructor.
 */
public enum Provider {
    FACEBOOK("facebook"),
    AMPLITUDE("amplitude"),
    APPSFLYER("appsflyer"),
    FLURRY("flurry"),
    FIREBASE("firebase"),
    MIXPANEL("mixpanel"),
    MYTRACKER("mytracker");

    @NotNull
    private final String identifier;

    private Provider(String identifier) {
        this.identifier = identifier;
    }

    @NotNull
    public final String getIdentifier() {
        return this.identifier;
    }
}
