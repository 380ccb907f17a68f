/*
 * Holds the views of the controller screen as final fields: the root layout, the ad container, the
 * control preview container and the nested top bar binding, all given once by the constructor.
 */
package viewbindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import toolbar.TopBarBinding;

/** Views of the controller screen (layout activity_controller). */
public final class ControllerBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final FrameLayout controlPreviewContainer;
    public final TopBarBinding topBar;

    public ControllerBinding(ConstraintLayout root, FrameLayout adContainer, FrameLayout controlPreviewContainer, TopBarBinding topBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.controlPreviewContainer = controlPreviewContainer;
        this.topBar = topBar;
    }
}
