package app.progress;

/** Told to close the panel's overlay. */
public interface OnGoneListener extends app.controlcenter2.OverlayPanel {
}
