/*
 * Holds the background screen's views after inflation, so the screen reaches each view through a
 * field instead of looking it up. The constructor only stores the references it is given, in
 * parameter order.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;

import layouts.LayoutParts;

/** Views of the background screen (layout activity_background). */
public final class BackgroundBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backScreen;
    /**
     * The preview is the app's own LayoutParts type, not a plain view.
     */
    public final LayoutParts backgroundPreview;
    public final TextView backgroundAppliedSuccess;
    public final RelativeLayout selectBackground;
    public final CustomSwitch switchBlur;
    public final RelativeLayout blurContainer;

    /**
     * Nothing is checked here: a null argument is stored as null and only fails when the screen
     * uses that field.
     */
    public BackgroundBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backScreen,
            LayoutParts backgroundPreview, TextView backgroundAppliedSuccess, RelativeLayout selectBackground,
            CustomSwitch switchBlur, RelativeLayout blurContainer) {
        this.root = root;
        this.adContainer = adContainer;
        this.backScreen = backScreen;
        this.backgroundPreview = backgroundPreview;
        this.backgroundAppliedSuccess = backgroundAppliedSuccess;
        this.selectBackground = selectBackground;
        this.switchBlur = switchBlur;
        this.blurContainer = blurContainer;
    }
}
