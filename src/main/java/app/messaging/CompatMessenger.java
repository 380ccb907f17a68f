/*
 * Writes a Message into a parcel under the remote interface's token and sends it as a one-way
 * binder transaction.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends messages to a remote IMessengerCompat binder. */
public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat");
        // The 1 marks a present parcelable ahead of the message's fields, as AIDL writes it.
        data.writeInt(1);
        message.writeToParcel(data, 0);
        try {
            // One-way, so there is no reply parcel and no wait; the finally recycles the parcel
            // even if transact throws.
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
