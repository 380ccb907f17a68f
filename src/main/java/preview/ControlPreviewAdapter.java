/*
 * Shows the controller screen's chosen controls in a four-column grid that it builds and adds to
 * the given container. items is the caller's list itself and is changed in place; update copies it
 * into the ListAdapter, which compares controls by identity. In edit mode the adapter counts one
 * more cell than the list, the "+" cell, and taps go to clickCallback: a control with its
 * position, or two nulls for "+". Outside edit mode taps on controls do nothing.
 */
package preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.async.CallbackLambda;
import app.functional.Mapper;
import controls.ControlClickCallback;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.LayoutCustomControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;

import java.util.ArrayList;

/**
 * The controller screen's preview: the chosen controls as a grid in the container. In edit mode
 * (previewEnabled) a tap on a control replaces it, and a last "+" cell adds one; both go through
 * clickCallback. items (also named controls) is the list that Save stores.
 */
public final class ControlPreviewAdapter {
    public final Context context;
    public final FrameLayout container;
    public final ArrayList<ItemControl> items;
    public final ArrayList<ItemControl> controls;
    public final ControlClickCallback clickCallback;
    public final Mapper onItemsChanged;
    public final ListAdapter<ItemControl, RecyclerView.ViewHolder> adapter;
    /**
     * Last value given to update; addItem passes it back in when notifying, and nothing here reads
     * it otherwise.
     */
    public Object pendingState;
    public boolean previewEnabled;

    public ControlPreviewAdapter(ControllerActivity activity, FrameLayout container, ArrayList<ItemControl> controlItems,
            ControlClickCallback clickCallback, CallbackLambda onItemsChanged) {
        this.context = activity;
        this.container = container;
        // items and controls are the very list object the caller passed, so changes through either
        // show in both and in the caller's list.
        this.items = controlItems;
        this.controls = controlItems;
        this.clickCallback = clickCallback;
        this.onItemsChanged = onItemsChanged;
        this.adapter = new PreviewListAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        container.addView(list, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Puts a control at a position; with notify the grid shows the new list. */
    public void addItem(ItemControl control, int position, boolean notify) {
        // Changes the shared list at once; without notify the grid keeps showing the previous copy
        // until the next update. position must lie in 0..size, else ArrayList throws
        // IndexOutOfBoundsException.
        items.add(position, control);
        if (notify) {
            update(pendingState);
        }
    }

    public void update(Object state) {
        pendingState = state;
        // A fresh copy is submitted because ListAdapter ignores a submit of the same list
        // instance, and diffing needs an old and a new list to compare.
        adapter.submitList(new ArrayList<>(items));
    }

    /** Edit mode on or off: the "+" cell and tap-to-replace come and go with it. */
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        // Only the cell count changes, not the list, so submitList would see nothing; a full
        // rebind adds or removes the "+" cell.
        adapter.notifyDataSetChanged();
    }

    static ItemIcon iconOf(ItemControl control, Context context) {
        // Uses the control's own icon when it has one, else builds one from its type.
        return control.itemIcon != null ? control.itemIcon : new ItemIcon(control.type, context);
    }

    final class PreviewListAdapter extends ListAdapter<ItemControl, RecyclerView.ViewHolder> {
        PreviewListAdapter() {
            super(new ControlDiff());
        }

        @Override
        public int getItemCount() {
            // In edit mode 7 controls give 8 cells, position 7 being the "+" cell.
            return super.getItemCount() + (previewEnabled ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false);
            // The chosen controls keep the green check.
            ((LayoutCustomControl) row.findViewById(R.id.app_control)).checkIcon.setSelected(true);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LayoutCustomControl cell = holder.itemView.findViewById(R.id.app_control);
            // A position past the submitted list can only be the "+" cell, which has no
            // ItemControl, so its click passes null for both.
            if (position >= super.getItemCount()) {
                cell.setApp(new ItemIcon("", "", "+", null));
                holder.itemView.setOnClickListener(v -> clickCallback.onClick(null, null));
                return;
            }
            ItemControl control = getItem(position);
            cell.setApp(iconOf(control, context));
            // previewEnabled and the position are both read at click time, so turning edit mode
            // off or moving the list needs no rebind for the click to follow.
            holder.itemView.setOnClickListener(v -> {
                if (previewEnabled) {
                    clickCallback.onClick(control, holder.getBindingAdapterPosition());
                }
            });
        }
    }

    static final class ControlDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<ItemControl> {
        @Override
        public boolean areItemsTheSame(@NonNull ItemControl a, @NonNull ItemControl b) {
            // Identity decides both checks: a control edited in place counts as unchanged and
            // keeps its cell, while a new object in its place is rebound.
            return a == b;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ItemControl a, @NonNull ItemControl b) {
            return a == b;
        }
    }
}
