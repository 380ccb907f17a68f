// Stand-in for the Facebook SDK's custom-tab redirect activity (SDK not served).
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
