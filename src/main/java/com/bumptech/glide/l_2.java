package com.bumptech.glide;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/**
 * The torch's state for the panel: a (on), b (the camera service once used), c (the context) and
 * d (the indicator that shows the state). ControlCenterView.toggleTorch drives it.
 */
public final class l_2 {
    public boolean a;
    public CameraManager b;
    public final Object c;
    public final Object d;

    public l_2(Context context, Object indicator) {
        this.c = context;
        this.d = indicator;
    }
}
