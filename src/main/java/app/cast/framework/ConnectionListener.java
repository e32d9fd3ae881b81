/*
 * Relays connection events to the client's ClientCallbacks. Each handler returns without action
 * when no callbacks are set. A RemoteException from a callback is logged with the event name
 * instead of thrown, so it never reaches the code that raised the event.
 */
package app.cast.framework;

import android.os.RemoteException;

import cast.ConnectionCallbackBase;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionListener extends ConnectionCallbackBase {
    final CastClient client;

    ConnectionListener(CastClient castClient, ConnectionListenerAccess access) {
        this.client = castClient;
    }

    @Override
    public final void onConnected() {
        if (CastClient.getCallbacks(this.client) == null) {
            return;
        }
        try {
            if (CastClient.getConnectionObserver(this.client) != null) {
                // The observer is optional, unlike the callbacks checked above; when it is set, it
                // is notified before the callbacks.
                CastClient.getConnectionObserver(this.client).notifyConnected();
            }
            // A connect reaches the callbacks as onMessageReceived with a null bundle.
            CastClient.getCallbacks(this.client).onMessageReceived(null);
        } catch (RemoteException e) {
            CastClient.getLogger().error(e, "Unable to call %s on %s.", "onConnected", ClientCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onDisconnected(int i) {
        if (CastClient.getCallbacks(this.client) == null) {
            return;
        }
        try {
            // The int code is wrapped in a ConnectionResult. onConnectionFailed below takes the
            // same route, so the callbacks cannot tell the two events apart from the call alone.
            CastClient.getCallbacks(this.client).onConnectionResult(new ConnectionResult(i));
        } catch (RemoteException e) {
            CastClient.getLogger().error(e, "Unable to call %s on %s.", "onDisconnected", ClientCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionFailed(int i) {
        if (CastClient.getCallbacks(this.client) == null) {
            return;
        }
        try {
            CastClient.getCallbacks(this.client).onConnectionResult(new ConnectionResult(i));
        } catch (RemoteException e) {
            CastClient.getLogger().error(e, "Unable to call %s on %s.", "onConnectionFailed", ClientCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (CastClient.getCallbacks(this.client) == null) {
            return;
        }
        try {
            CastClient.getCallbacks(this.client).onConnectionSuspended(i);
        } catch (RemoteException e) {
            CastClient.getLogger().error(e, "Unable to call %s on %s.", "onConnectionSuspended", ClientCallbacks.class.getSimpleName());
        }
    }
}
