/*
 * Holds the position screen's views and a kind given by the caller, all assigned once in the
 * constructor. getRoot hands back the top-level layout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;

/** Views of the position screen (layout activity_position). */
public final class PositionBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final AppCompatImageView backScreen;
    public final TextView titleView;
    public final CustomScrollView scrollView;
    /**
     * Stored as given; this class does not check its range.
     */
    public final int kind;

    public PositionBinding(ConstraintLayout root, FrameLayout adFrame, AppCompatImageView backScreen,
            TextView titleView, CustomScrollView scrollView, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.backScreen = backScreen;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.kind = kind;
    }

    /**
     * Returns the layout passed in as root, the same object on each call; nothing here rebuilds
     * it.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
