package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;

/** Wallpapers are the same item when their ids match, and unchanged when all their fields match. */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<WallpaperResponse> {
    @Override
    public boolean areItemsTheSame(WallpaperResponse oldItem, WallpaperResponse newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(WallpaperResponse oldItem, WallpaperResponse newItem) {
        return oldItem.equals(newItem);
    }
}
