/*
 * Reads the system screen brightness whenever the observed setting changes and hands it to the
 * panel view, so the slider follows changes made elsewhere.
 */
package app.observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import app.controlcenter.ControlCenterOverlay;

/** Follows the system brightness so that the panel's slider shows it. */
public final class BrightnessObserver extends ContentObserver {
    public final ControlCenterOverlay overlay;
    public final int kind;

    public BrightnessObserver(ControlCenterOverlay overlay, Handler handler, int kind) {
        super(handler);
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A missing setting reads as 0; the stored value is passed on unscaled.
        int brightness = Settings.System.getInt(overlay.service.getContentResolver(), "screen_brightness", 0);
        // While there is no panel view the change is dropped.
        if (overlay.controlPanelView != null) {
            overlay.controlPanelView.setBrightnessChange(brightness);
        }
    }
}
