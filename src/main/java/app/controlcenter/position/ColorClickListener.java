/*
 * Relays taps on a position tile to the owning panel, which makes that tile the selected one.
 */
package app.controlcenter.position;

import android.view.View;

import app.listener.LayoutClickListener;

public final class ColorClickListener implements LayoutClickListener, ColorResultListener {
    public final PositionPanel owner;
    public final int button;

    public ColorClickListener(PositionPanel owner, int button) {
        this.button = button;
        this.owner = owner;
    }

    /** A position tile was tapped: it becomes the selected side. */
    @Override
    public void onLayoutClick(View view) {
        // The tapped view must be a ControlTile or the cast throws.
        owner.selectButton((ControlTile) view);
    }

}
