package analytics;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Sends events and people properties to Mixpanel. The client exists only after initialize, which
 * gets it for the token and, when a distinct id was supplied, identifies the user. Until then
 * track and trackProperties drop their input. Property maps are wrapped in JSONObject before
 * sending.
 */
public final class MixpanelTracker extends AbstractProvider {
    @NotNull
    private final String token;
    @Nullable
    private final String distinctId;
    private MixpanelAPI mixPanel;


    @Override
    public void initialize(@NotNull Application app) {
        MixpanelAPI instance = MixpanelAPI.getInstance(app, this.token, false);
        this.mixPanel = instance;
        // With a null distinctId no identify call is made.
        if (this.distinctId != null) {
            instance.identify(this.distinctId);
        }

    }

    // Events are dropped until initialize() has run
    @Override
    public void track(@NotNull EventProvider event) {
        if (this.mixPanel != null) {
            EventPrototype prototype = event.getEvent();
            // The map becomes a JSONObject, and its entries are sent as the event properties.
            this.mixPanel.track(prototype.getEventName(), new JSONObject(prototype.getProperties()));
        }
    }

    // Properties are dropped until initialize() has run
    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
        if (this.mixPanel == null) {
            return;
        } else {
            (this.mixPanel.getPeople()).set(new JSONObject(prototypeInterface.getProperties().getProperties()));
        }
    }

    public MixpanelTracker(@NotNull String token, @Nullable String distinctId) {
        super(Provider.MIXPANEL.getIdentifier());
        this.token = token;
        this.distinctId = distinctId;
    }
}
