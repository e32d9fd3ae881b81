package analytics;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under the FACEBOOK identifier; the SDK handle is obtained in the constructor, before
 * initialize runs.
 */
public final class FacebookTracker extends AbstractProvider {
    @NotNull
    private final Context context;
    private final d4.g_2 facebookSdk;
    private final boolean important;

    @Override
    public void initialize(@NotNull Application app) {
        d4.g_2.c.a(app);
    }

    @Override
    public void track(@NotNull EventProvider event) {
        EventPrototype prototype = event.getEvent();
        // Property values must be Strings, since toBundle casts them.
        this.facebookSdk.c(prototype.getEventName(), this.toBundle(prototype.getProperties()));
    }

    // Properties are not sent to this provider
    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
    }

    public FacebookTracker(@NotNull Context context, boolean important) {
        super(Provider.FACEBOOK.getIdentifier());
        this.context = context;
        this.important = important;
        c4.e_2.B(this.context);
        this.facebookSdk = d4.g_2.c.g(this.context);
    }
}
