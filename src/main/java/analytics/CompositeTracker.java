/*
 * Fans each event and property update out to a fixed list of providers, so callers deal with a
 * single tracker. initialize stores the Application weakly and passes it to every provider in
 * order. The disabled flag, fixed at construction, turns track and trackProperties into no-ops but
 * does not stop initialize. During dispatch an exception from one provider is swallowed, so the
 * rest still receive the call.
 */
package analytics;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CompositeTracker extends TrackerBase implements Initializer {
    @NotNull
    private final Context context;
    private final List<AbstractProvider> clients;
    private final boolean disabled;
    private WeakReference<Application> applicationRef;

    @Override
    public void initialize(@NotNull Application app) {
        // Held weakly, so this tracker does not keep the Application reachable.
        this.applicationRef = new WeakReference<>(app);
        // Unlike dispatch, this loop catches nothing, so a provider that throws here stops the
        // later providers from being initialized.
        for (AbstractProvider client : this.clients) {
            client.initialize(app);
        }
    }

    @Override
    public void track(@NotNull EventProvider event) {
        if (!this.disabled) {
            for (AbstractProvider client : this.clients) {
                // A failing provider does not stop the others
                try {
                    client.track(event);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void trackProperties(@NotNull PropertyProvider prototypeInterface) {
        if (!this.disabled) {
            for (AbstractProvider client : this.clients) {
                // A failing provider does not stop the others
                try {
                    client.trackProperties(prototypeInterface);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public CompositeTracker(@NotNull Context context, boolean disabled, @NotNull AbstractProvider... _client) {
        super();
        this.context = context;
        this.disabled = disabled;
        // An empty reference rather than null, so the field is never null before initialize runs.
        this.applicationRef = new WeakReference<>(null);
        // The varargs are copied into this object's own list, and argument order becomes dispatch
        // order; with no providers every call does nothing.
        ArrayList<AbstractProvider> list = new ArrayList<>();
        for (AbstractProvider client : _client) {
            list.add(client);
        }

        this.clients = list;
    }
}
