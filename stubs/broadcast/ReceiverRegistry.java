// Stand-in for a local broadcast registry (a LocalBroadcastManager copy): receivers and their filters.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
