package analytics;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only the API key and importance flag; all SDK setup happens in initialize.
 */
public final class FlurryTracker extends AbstractProvider {
    @NotNull
    private final String apiKey;
    private final boolean important;


    @Override
    public void initialize(@NotNull Application app) {
        (new z4.a_2.a_3())
                .b(true)
                .d(true)
                .g(z4.d_2.d)
                .c(false)
                .e(this.important)
                .f(this.important ? 2 : 6)
                .a(app.getApplicationContext(), this.apiKey);
    }

    @Override
    public void track(@NotNull EventProvider event) {
        EventPrototype prototype = event.getEvent();
        // The property map is passed on as is, without string conversion.
        z4.a_2.c(prototype.getEventName(), prototype.getProperties());
    }

    // Properties are not sent to this provider
    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
    }

    public FlurryTracker(@NotNull String apiKey, boolean important) {
        super(Provider.FLURRY.getIdentifier());
        this.apiKey = apiKey;
        this.important = important;
    }
}
