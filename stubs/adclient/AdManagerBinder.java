// Stand-in for Google Mobile Ads' internal binder to the remote ad manager; none runs here.
package adclient;

import android.os.RemoteException;

public interface AdManagerBinder {
    /** True when the remote side refreshes the banner itself. */
    boolean zzZ() throws RemoteException;
}
