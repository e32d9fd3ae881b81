/*
 * Client-side proxy for the discovery manager interface. getWrappedThis sends transaction 5 and
 * turns the strong binder in the reply into an IObjectWrapper.
 */
package app.cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends com.google.android.gms.internal.cast.zza implements DiscoveryManager {
    DiscoveryManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final IObjectWrapper getWrappedThis() throws RemoteException {
        Parcel reply = zzb(5, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before recycling; the parcel must not be touched afterwards.
        reply.recycle();
        return wrapper;
    }
}
