package analytics;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import org.jetbrains.annotations.NotNull;

/**
 * Sends events to Flurry. Construction only stores the API key and the important flag. initialize
 * builds the agent with crash capture, background sessions and all performance metrics, and the
 * flag turns logging on and picks its level. Events go to FlurryAgent.logEvent with the raw
 * property map, without a Bundle conversion.
 */
public final class FlurryTracker extends AbstractProvider {
    @NotNull
    private final String apiKey;
    private final boolean important;


    @Override
    public void initialize(@NotNull Application app) {
        (new FlurryAgent.Builder())
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .withDataSaleOptOut(false)
                .withLogEnabled(this.important)
                .withLogLevel(this.important ? 2 : 6)
                .build(app.getApplicationContext(), this.apiKey);
    }

    @Override
    public void track(@NotNull EventProvider event) {
        EventPrototype prototype = event.getEvent();
        // The map goes to Flurry unchanged, so its types must be ones that logEvent accepts.
        FlurryAgent.logEvent(prototype.getEventName(), prototype.getProperties());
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
