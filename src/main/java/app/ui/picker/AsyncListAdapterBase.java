package app.ui.picker;

import app.diff.ItemDiffCallback;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item count comes from the differ's current list, not from a list held here.
 */
public abstract class AsyncListAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncListDiffer differ;

    public AsyncListAdapterBase(ItemDiffCallback callback) {
        // Without an executor of its own, diffing runs on AsyncDifferConfig's shared two-thread
        // pool; list changes reach this adapter through AdapterListUpdateCallback.
        this.differ = new AsyncListDiffer(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(callback).build());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }
}
