// Stand-in for an internal class of Google Mobile Ads (not served): the host of the ad's share
// action, holding the context the share chooser is started from.
package a3;

import android.content.Context;

public class j_2 {
    public Context a;
}
