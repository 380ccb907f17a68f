/*
 * Holds the customise screen's views with their concrete widget types, so callers can use
 * ConstraintLayout, ImageView or TextView methods without casts. The constructor sets each field
 * once.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the customise screen (layout activity_custom). */
public final class CustomBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backScreen;
    public final ConstraintLayout background;
    public final ConstraintLayout customizeControllers;
    public final ConstraintLayout defaultRecord;
    public final ConstraintLayout drawerPosition;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView headerTitle;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Several parameters share a type: the four ConstraintLayouts after backScreen, the
     * ImageViews, and the TextViews. Passing any of them in the wrong order compiles but binds the
     * wrong views.
     */
    public CustomBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backScreen,
            ConstraintLayout background, ConstraintLayout customizeControllers, ConstraintLayout defaultRecord,
            ConstraintLayout drawerPosition, ImageView firstImage, ImageView secondImage, TextView headerTitle,
            ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.adContainer = adContainer;
        this.backScreen = backScreen;
        this.background = background;
        this.customizeControllers = customizeControllers;
        this.defaultRecord = defaultRecord;
        this.drawerPosition = drawerPosition;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        // headerTitle sits between secondImage and thirdImage in both the fields and the
        // parameters. Callers must pass it in that place, not grouped with the other TextViews.
        this.headerTitle = headerTitle;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
