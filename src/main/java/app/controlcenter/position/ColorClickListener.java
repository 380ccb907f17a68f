package app.controlcenter.position;

import app.drawer.LayoutClickListener;

/**
 * owner plus an index: 0–3 for the position tiles, 4 for the colour row.
 */
public final class ColorClickListener implements LayoutClickListener, ColorResultListener {
    public final PositionPanel owner;
    public final int button;

    public ColorClickListener(PositionPanel owner, int button) {
        this.button = button;
        this.owner = owner;
    }

}
