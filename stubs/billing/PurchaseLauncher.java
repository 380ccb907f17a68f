// Stand-in for the Play Billing purchase flow ("buy pro" from a cross-promotion ad): no store is
// reachable here, so a launch buys nothing and the app stays unpaid.
package billing;

import android.util.Log;

public final class PurchaseLauncher {
    public void launch() {
        Log.i("PurchaseLauncher", "launch: billing unavailable, nothing bought");
    }
}
