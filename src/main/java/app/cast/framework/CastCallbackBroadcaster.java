/*
 * Sends each cast callback from the client to every listener that CastClient.getListeners returns.
 * The listeners are copied into a new HashSet before iterating, so a listener can add or remove
 * listeners during dispatch without disturbing the loop. The order of calls follows the set and is
 * not fixed. A listener that appears twice in the collection is called once.
 */
package app.cast.framework;

import cast.CastApi;

import com.google.android.gms.cast.ApplicationMetadata;

import java.util.HashSet;
import java.util.Iterator;

final class CastCallbackBroadcaster extends CastApi.CastCallbackBase {
    final CastClient client;

    CastCallbackBroadcaster(CastClient castClient, CastCallbackBroadcasterAccess access) {
        this.client = castClient;
    }

    @Override
    public final void onApplicationStopped() {
        // The copy is taken on each call, so a listener added during one dispatch is first called
        // on the next event.
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onApplicationStopped();
        }
    }

    @Override
    public final void onRequestStatus(int i) {
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onRequestStatus(i);
        }
    }

    @Override
    public final void onApplicationChanged(ApplicationMetadata applicationMetadata) {
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onApplicationChanged(applicationMetadata);
        }
    }

    @Override
    public final void onDeviceChanged() {
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onDeviceChanged();
        }
    }

    @Override
    public final void onConnectionFailed(int i) {
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onConnectionFailed(i);
        }
    }

    @Override
    public final void onDisconnected(int i) {
        // Disconnect first updates the client: disconnect handling, then the session-ended notice,
        // then the connection reset. Listeners notified below therefore already see the client
        // reset.
        CastClient.handleDisconnect(this.client, i);
        this.client.notifySessionEnded(i);
        CastClient.resetConnection(this.client);
        Iterator it = new HashSet(CastClient.getListeners(this.client)).iterator();
        while (it.hasNext()) {
            ((CastApi.CastCallbackBase) it.next()).onDisconnected(i);
        }
    }
}
