/*
 * Binder interface with a single call, d5, that sends a package name, id, tag and Notification to
 * another process. a_3.E1 resolves an IBinder to an a_2 using the descriptor e. The proxy a_4
 * writes the arguments into a Parcel in a fixed order, with b_2.b handling the nullable
 * Notification, and sends transaction 1.
 */
package c;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface a_2 extends IInterface {

    // Binder interface descriptor
    String e = "android$support$v4$app$INotificationSideChannel"
        .replace('$', '.');

    abstract class b_2 {

        // Writes a presence flag, followed by the parcelable when it is present
        private static void b(Parcel parcel, Parcelable value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    void d5(String pkg, int id, String tag, Notification notification)
        throws RemoteException;

    abstract class a_3 extends Binder implements a_2 {

        // Returns the local implementation if there is one, otherwise a proxy to the remote binder
        public static a_2 E1(IBinder binder) {
            // A null binder yields null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(a_2.e);
            if (iin != null && iin instanceof a_2) {
                return (a_2) iin;
            }
            return new a_4(binder);
        }

        private static class a_4 implements a_2 {
            private IBinder s;

            a_4(IBinder remote) {
                this.s = remote;
            }

            @Override
            public IBinder asBinder() {
                return s;
            }

            @Override
            public void d5(String pkg, int id, String tag, Notification notification)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token comes first, followed by string, int, string and the flagged
                    // Notification. A reader of this transaction must unparcel them in the same
                    // order.
                    _data.writeInterfaceToken(a_2.e);
                    _data.writeString(pkg);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    // A null notification writes only the 0 flag, with no parcelable data after
                    // it.
                    a_2.b_2.b(_data, notification, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply Parcel is passed and the call
                    // does not wait for the remote side.
                    this.s.transact(1, _data, null, 1);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
