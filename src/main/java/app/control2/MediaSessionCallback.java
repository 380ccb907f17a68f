/*
 * Relays callbacks from the followed media controller to the notification service. Metadata and
 * playback-state changes are forwarded only when the value is non-null and the service still holds
 * a controller. A playing state also restarts the progress tick. When the session is destroyed,
 * this callback unregisters itself, drops the controller and clears the panel's media area if the
 * control center is enabled.
 */
package app.control2;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

public final class MediaSessionCallback extends MediaController.Callback {
    public final NotificationService service;

    public MediaSessionCallback(NotificationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        super.onMetadataChanged(mediaMetadata);
        NotificationService service = this.service;
        // Callbacks that arrive after onSessionDestroyed has nulled the controller are ignored.
        if (mediaMetadata != null && service.mediaController != null) {
            service.updateMetadata(mediaMetadata);
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        super.onPlaybackStateChanged(playbackState);
        NotificationService service = this.service;
        if (playbackState != null && service.mediaController != null) {
            service.updatePlaybackState(playbackState);
            // Ticking starts only while the session plays and the screen is on.
            // Remove-then-post avoids a second concurrent loop.
            if (service.serviceReady && playbackState.getState() == 3) {
                Handler handler = service.handler;
                ServiceTask serviceTask = service.progressTask;
                handler.removeCallbacks(serviceTask);
                service.handler.post(serviceTask);
            }
        }
    }

    @Override
    public final void onSessionDestroyed() {
        super.onSessionDestroyed();
        NotificationService service = this.service;
        if (service.mediaController != null) {
            service.mediaController.unregisterCallback(service.mediaCallback);
            // A null controller makes later callbacks here no-ops, and it lets ServiceTask mode 1
            // take the first usable session as the new one.
            service.mediaController = null;
            if (service.isControlCenterEnabled()) {
                service.controlCenter.controlPanelView.clearMedia();
            }
        }
    }
}
