package analytics;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Sends events to the Facebook app events logger. The constructor initializes the SDK with the
 * context and then creates the logger. initialize activates app events for the Application. track
 * converts the event's properties to a Bundle and logs them under the event name.
 */
public final class FacebookTracker extends AbstractProvider {
    @NotNull
    private final Context context;
    private final AppEventsLogger facebookSdk;
    private final boolean important;

    @Override
    public void initialize(@NotNull Application app) {
        AppEventsLogger.Companion.activateApp(app);
    }

    @Override
    public void track(@NotNull EventProvider event) {
        EventPrototype prototype = event.getEvent();
        // toBundle casts every property to String, so events sent here need String keys and
        // values.
        this.facebookSdk.logEvent(prototype.getEventName(), this.toBundle(prototype.getProperties()));
    }

    // Properties are not sent to this provider
    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
    }

    public FacebookTracker(@NotNull Context context, boolean important) {
        super(Provider.FACEBOOK.getIdentifier());
        this.context = context;
        this.important = important;
        // The SDK is initialized before newLogger so the logger is created against an initialized
        // SDK.
        FacebookSdk.sdkInitialize(this.context);
        this.facebookSdk = AppEventsLogger.Companion.newLogger(this.context);
    }
}
