// Stand-in for the Facebook login client (not served): no login is ever pending, so no activity
// result is taken.
package com.facebook.login;

import android.content.Intent;

public class u_2 {
    /** Handles a login activity result; returns whether it was this client's. */
    public boolean w(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
