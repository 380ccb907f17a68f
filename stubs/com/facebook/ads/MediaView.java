// Stand-in for Facebook Audience Network's MediaView (not served): an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Where an Audience Network ad's media plays. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
