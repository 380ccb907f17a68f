/*
 * Holds the views of the wallpaper list screen, each one handed in ready-made by the caller. The
 * binding finds and inflates nothing itself, and its fields never change after construction.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the wallpaper list (layout activity_image_list); viewProgress is the loading overlay. */
public final class ImageListBinding {
    /**
     * The outermost view of the screen's layout.
     */
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backScreen;
    public final TextView headerTitle;
    public final LinearLayout llDisconnected;
    public final ProgressBar progressBar;
    public final RecyclerView recycleBackground;
    public final ImageView selectBackgroundGallery;
    public final LinearLayout viewProgress;
    /**
     * An int tag stored as given; nothing in this class branches on it.
     */
    public final int kind;

    /**
     * Takes the views in field order and checks none of them, so a null view only shows up when a
     * caller uses its field.
     */
    public ImageListBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backScreen,
            TextView headerTitle, LinearLayout llDisconnected, ProgressBar progressBar, RecyclerView recycleBackground,
            ImageView selectBackgroundGallery, LinearLayout viewProgress, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.backScreen = backScreen;
        this.headerTitle = headerTitle;
        this.llDisconnected = llDisconnected;
        this.progressBar = progressBar;
        this.recycleBackground = recycleBackground;
        this.selectBackgroundGallery = selectBackgroundGallery;
        this.viewProgress = viewProgress;
        this.kind = kind;
    }
}
