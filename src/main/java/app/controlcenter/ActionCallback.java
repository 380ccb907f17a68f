package app.controlcenter;

/** A target of the panel's action buttons (the media buttons and the overlay's actions). */
public interface ActionCallback {
}
