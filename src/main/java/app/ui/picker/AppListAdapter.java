/*
 * RecyclerView adapter over a list of ItemIcon rows, each bound into a LayoutCustomControl
 * inflated from row_app. Binding gives every row an AppSelectClickListener for its position. Those
 * listeners share this adapter's lastClickTime and read its items and host to ignore rapid taps
 * and to record the chosen app in RecorderActivity.
 */
package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.SelectionHost;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectionHost host;
    public final List items;
    /**
     * Starts at construction time, so a tap within 400 ms of creating the adapter is ignored.
     */
    public long lastClickTime = System.currentTimeMillis();

    public AppListAdapter(List list, RecorderActivity recorderActivity) {
        this.items = list;
        this.host = recorderActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppViewHolder holder2 = (AppViewHolder) holder;
        holder2.appControl.setApp((ItemIcon) this.items.get(i));
        holder2.appControl.setChecked((ItemIcon) this.items.get(i));
        // A fresh listener stores the bound position. Because an accepted click calls
        // notifyDataSetChanged, all rows rebind and get listeners that match the current
        // positions.
        AppSelectClickListener selectClick = new AppSelectClickListener(this, i);
        holder2.itemView.setOnClickListener(selectClick);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false);
        AppViewHolder holder = new AppViewHolder(inflate);
        // appControl is assigned here, after the holder is built, so it is set before any
        // onBindViewHolder uses it.
        holder.appControl = (LayoutCustomControl) inflate.findViewById(R.id.app_control);
        return holder;
    }
}
