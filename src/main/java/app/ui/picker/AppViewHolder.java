/*
 * Row holder for AppListAdapter. appControl stays null until onCreateViewHolder assigns it.
 */
package app.ui.picker;

import android.view.View;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public LayoutCustomControl appControl;

    public AppViewHolder(View view) {
        super(view);
    }
}
