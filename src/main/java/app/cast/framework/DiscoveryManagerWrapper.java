/*
 * Wraps a DiscoveryManager so callers never see RemoteException. A failed remote call is logged
 * under the DiscoveryManager tag and returns null.
 */
package app.cast.framework;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.Logger;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DiscoveryManagerWrapper {
    private static final Logger logger = new Logger("DiscoveryManager");
    private final DiscoveryManager discoveryManager;

    DiscoveryManagerWrapper(DiscoveryManager discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

    public final IObjectWrapper getWrappedThis() {
        try {
            return this.discoveryManager.getWrappedThis();
        } catch (RemoteException e) {
            logger.e(e, "Unable to call %s on %s.", "getWrappedThis", DiscoveryManager.class.getSimpleName());
            // Null here means the remote call failed, so callers must check for it.
            return null;
        }
    }
}
