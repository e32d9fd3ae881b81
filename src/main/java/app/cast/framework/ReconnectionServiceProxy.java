/*
 * Client-side proxy for the reconnection service interface, mapping each call to a fixed
 * transaction code: onCreate 1, onStartCommand 2, onBind 3, onDestroy 4. onCreate and onDestroy
 * send no arguments and read no reply. onStartCommand and onBind read a result from the reply and
 * then recycle it.
 */
package app.cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReconnectionServiceProxy extends com.google.android.gms.internal.cast.zza implements ReconnectionService {
    ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final void onCreate() throws RemoteException {
        zzc(1, zza());
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) throws RemoteException {
        Parcel data = zza();
        // The write order (intent, then the two ints) must match the order in which the receiving
        // side reads them.
        com.google.android.gms.internal.cast.zzc.zzd(data, intent);
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = zzb(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzc(4, zza());
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.cast.zzc.zzd(data, intent);
        Parcel reply = zzb(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
