/*
 * Holder for one WallpaperAdapter cell. Its item view is the binding's primary ImageView, and it
 * keeps the adapter so that binding can pass it to the click action.
 */
package app.ui.picker;

import android.widget.ImageView;

import app.storage.MultiStore;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperAdapter adapter;
    public final MultiStore binding;

    public WallpaperViewHolder(WallpaperAdapter wallpaperAdapter, MultiStore multiStore) {
        super((ImageView) multiStore.primary);
        this.adapter = wallpaperAdapter;
        this.binding = multiStore;
    }
}
