package app.controlcenter2;

/** Something that closes the control panel. */
public interface OverlayPanel {
    void closeOverlay();
}
