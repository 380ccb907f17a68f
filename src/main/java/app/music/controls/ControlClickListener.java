/*
 * Sends one media command string to the owner's dispatcher per tap, chosen by index: 0 previous, 1
 * next, anything else play/pause.
 */
package app.music.controls;

import android.view.View;

import app.controlcenter.position.ControlDispatcher;

/**
 * Click listener for media control buttons (play, pause, next, previous).
 */
public final class ControlClickListener implements View.OnClickListener {

    public final int index;
    public final MediaControlView owner;

    public ControlClickListener(MediaControlView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The owner's dispatcher must be a ControlDispatcher at click time, or the cast throws
        // ClassCastException.
        switch (this.index) {
            case 0: // Previous
                ((ControlDispatcher) this.owner.dispatcher).handleMediaAction("data_pre");
                break;
            case 1: // Next
                ((ControlDispatcher) this.owner.dispatcher).handleMediaAction("data_nex");
                break;
            // Any index besides 0 and 1, such as 2, lands here.
            default: // Play/Pause
                ((ControlDispatcher) this.owner.dispatcher).handleMediaAction("data_play");
                break;
        }
    }
}
