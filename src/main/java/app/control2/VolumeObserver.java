/*
 * Mirrors the music-stream volume onto the control panel. On each change it reads the volume of
 * stream 3 (AudioManager.STREAM_MUSIC) and passes it to setVolume, but only if the overlay exists.
 */
package app.control2;

import android.database.ContentObserver;
import android.media.AudioManager;

import app.controlcenter.ControlCenterOverlay;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final NotificationService service;

    public VolumeObserver(NotificationService service) {
        // No handler is given, so onChange is not posted to any particular looper.
        super(null);
        this.service = service;
        this.audioManager = (AudioManager) service.getApplicationContext().getSystemService("audio");
    }

    @Override
    public final void onChange(boolean selfChange) {
        int streamVolume = this.audioManager.getStreamVolume(3);
        ControlCenterOverlay controlCenterOverlay = service.controlCenter;
        if (controlCenterOverlay != null) {
            controlCenterOverlay.controlPanelView.setVolume(streamVolume);
        }
    }
}
