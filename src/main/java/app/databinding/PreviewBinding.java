/*
 * Holds the wallpaper preview's views and a kind value. The constructor sets each one once, and
 * the concrete widget types let callers use the views without casts.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the wallpaper preview (layout activity_preview); viewProfress is the saving overlay. */
public final class PreviewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final ImageView backScreen;
    public final ImageView previewImage;
    public final ImageView imageBackground;
    public final ProgressBar progressBar;
    public final AppCompatTextView saveBackground;
    public final LinearLayout viewProfress;
    public final int kind;

    /**
     * The three ImageViews come in the order backScreen, previewImage, imageBackground. Swapping
     * any two compiles but binds the wrong views.
     */
    public PreviewBinding(ConstraintLayout root, FrameLayout adFrame, ImageView backScreen, ImageView previewImage,
            ImageView imageBackground, ProgressBar progressBar, AppCompatTextView saveBackground,
            LinearLayout viewProfress, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.backScreen = backScreen;
        this.previewImage = previewImage;
        this.imageBackground = imageBackground;
        this.progressBar = progressBar;
        this.saveBackground = saveBackground;
        this.viewProfress = viewProfress;
        // kind is stored exactly as passed; nothing in this class reads it.
        this.kind = kind;
    }
}
