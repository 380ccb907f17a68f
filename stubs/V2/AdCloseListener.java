// Stand-in for Google Mobile Ads' initialization status (not served).
package V2;

import java.util.Map;

/** Gives the start-up state of each ad adapter, by adapter class name. */
public interface AdCloseListener {
    Map getAdapterStatusMap();
}
