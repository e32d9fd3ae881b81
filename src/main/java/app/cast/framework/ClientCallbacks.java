/*
 * Binder-facing callbacks that a connection reports to. As an IInterface, each call may cross a
 * process boundary and throws RemoteException, which callers such as ConnectionListener catch and
 * log rather than propagate.
 */
package app.cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface ClientCallbacks extends IInterface {
    void onApplicationStatus(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException;

    void onConnectionResult(ConnectionResult connectionResult) throws RemoteException;

    void onConnectionSuspended(int i) throws RemoteException;

    void onMessageReceived(Bundle bundle) throws RemoteException;

    void onRemoteError(int i) throws RemoteException;

    void onStandbyChanged(boolean z, int i) throws RemoteException;
}
