package analytics;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Set;

/**
 * Sends events and user properties to Firebase Analytics, using the instance obtained in the
 * constructor, so initialize has nothing to do. Event names are lowercased and normalized before
 * logging, and each one is also written to EventLogger. Property updates become one
 * setUserProperty call per map entry.
 */
public final class FirebaseTracker extends AbstractProvider {
    @NotNull
    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;


    @Override
    public void track(@NotNull EventProvider event) {
        EventPrototype prototype = event.getEvent();
        String lowerCaseName = prototype.getEventName().toLowerCase();
        // Colons and spaces become underscores, doubled underscores are collapsed
        String eventName = lowerCaseName.replace(":", "_").replace(" ", "_").replace("__", "_");
        EventLogger.instance.log("Firebase Event " + eventName);
        this.firebaseAnalytics.logEvent(eventName, this.toBundle(prototype.getProperties()));
    }

    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
        PropertyPrototype properties = prototypeInterface.getProperties();
        // An empty map returns early, so Firebase receives no calls.
        if (properties.getProperties().isEmpty()) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) properties.getProperties().entrySet()) {
            // Values pass through toString, so types other than String are accepted, but a null
            // value throws NullPointerException.
            this.firebaseAnalytics.setUserProperty((String) entry.getKey(), entry.getValue().toString());
        }
    }

    @Override
    public void initialize(@NotNull Application app) {
    }

    public FirebaseTracker(@NotNull Context context) {
        super(Provider.FIREBASE.getIdentifier());
        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
    }
}
