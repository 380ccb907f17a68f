package app.ui.picker;

import android.widget.ImageView;

import app.storage.MultiStore;

import z0.r0_2;

/**
 * The row's root is the primary image. The binding is kept for the thumbnail and the click target.
 */
public final class WallpaperViewHolder extends r0_2 {
    public final WallpaperAdapter adapter;
    public final MultiStore binding;

    public WallpaperViewHolder(WallpaperAdapter wallpaperAdapter, MultiStore multiStore) {
        super((ImageView) multiStore.primary);
        this.adapter = wallpaperAdapter;
        this.binding = multiStore;
    }
}
