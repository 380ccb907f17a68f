package app.ui.picker;

import android.view.View;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;

import z0.r0_2;

public final class AppViewHolder extends r0_2 {
    /**
     * Set by AppListAdapter.e straight after construction; null until then.
     */
    public LayoutCustomControl appControl;

    public AppViewHolder(View view) {
        super(view);
    }
}
