// Stand-in for an internal class of Google Mobile Ads (not served): its utilities, of which the
// app calls only p, which starts an activity from a context.
package a3;

import android.content.Context;
import android.content.Intent;

public class S_2 {
    public static void p(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
