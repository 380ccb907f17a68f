/*
 * Records the touched view as the ConnectivityToggleBar's pending selection. Both source codes
 * behave the same, and returning false leaves the touch unconsumed, so the view's other touch and
 * click handling still runs.
 */
package controlcenter;

import android.view.MotionEvent;
import android.view.View;

public final class SelectionTouchListener implements View.OnTouchListener {
    public final int source;
    public final ConnectivityToggleBar toggleBar;

    public SelectionTouchListener(ConnectivityToggleBar connectivityToggleBar, int source) {
        this.source = source;
        this.toggleBar = connectivityToggleBar;
    }

    // Remembers the touched view; the action runs once the selection is confirmed.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (source) {
            case 0:
                toggleBar.selectedView = view;
                return false;
            default:
                toggleBar.selectedView = view;
                return false;
        }
    }
}
