// Stand-in for the Facebook SDK's custom-tab host activity (SDK not served): its intent keys.
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
    public static final String f = "CustomTabMainActivity.extra_url";
    public static final String h = "CustomTabMainActivity.action_refresh";
}
