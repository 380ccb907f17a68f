package app.music.controls;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for control view interactions.
 * Handles touch events on individual music control elements.
 */
public final class ControlTouchListener implements View.OnTouchListener {

    /**
     * Only onTouch below is shown, and it never reads index.
     */
    public final int index;
    public final MusicControlView owner;

    public ControlTouchListener(MusicControlView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Store touched view for later action dispatch
        owner.touchedView = v;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
