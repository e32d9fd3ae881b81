/*
 * Binder interface with one call, which returns the remote manager as an IObjectWrapper.
 */
package app.cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DiscoveryManager extends IInterface {
    IObjectWrapper getWrappedThis() throws RemoteException;
}
