/*
 * Runnable that does one of three jobs for the notification service, chosen by mode. Mode 0 reacts
 * to display rotation: in the natural orientation it re-adds the edge handle if the
 * ena_control_center preference is on, and otherwise it collapses and hides the overlay. Mode 1
 * chooses which media session to follow from service.sessions, moves the shared callback to it and
 * pushes its metadata and state. Any other mode is the progress tick that the service posts
 * through its handler and that reposts itself.
 */
package app.control2;

import android.media.session.MediaController;
import android.os.Handler;
import android.view.WindowManager;

import app.controlcenter.ControlCenterOverlay;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import java.util.List;

public final class ServiceTask implements Runnable {
    public final int mode;
    public final NotificationService service;

    public ServiceTask(NotificationService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        int rotation;
        NotificationService service = this.service;
        switch (this.mode) {
            case 0:
                // Rotation 0 maps to 1 and any other rotation maps to 0, so the branch below adds
                // the handle only in the natural orientation.
                int rotation2 = ((WindowManager) service.getSystemService("window")).getDefaultDisplay().getRotation();
                if (rotation2 == 0) {
                    rotation = 1;
                } else {
                    rotation = 0;
                }

                ControlCenterOverlay overlay = service.controlCenter;
                if (overlay != null) {
                    if (rotation != 0) {
                        // If the preference is missing it reads as false, and no handle is added.
                        if (AppPrefs.getPreferences(service).getBoolean("ena_control_center", false)) {
                            service.controlCenter.addEdgeHandle();
                        }
                    } else {
                        overlay.collapse();
                        service.controlCenter.hideViews();
                    }
                }
                return;
            case 1:
                MediaController mediaController = service.mediaController;
                MediaSessionCallback mediaSessionCallback = service.mediaCallback;

                // The callback is taken off the old controller before choosing, so it is
                // re-registered only on the chosen one.
                if (mediaController != null) {
                    mediaController.unregisterCallback(mediaSessionCallback);
                }

                // Sessions in state 0, -1 or 7 are skipped. service.mediaController is not cleared
                // first, so once any controller is held only a playing session (3) replaces it.
                // Example: with none held and sessions [paused, playing A, playing B], paused is
                // taken first, then A, then B, so B is chosen.
                for (MediaController mediaController2 : (List<MediaController>) service.sessions) {
                    try {
                        if (mediaController2.getPlaybackState() != null) {
                            int state = mediaController2.getPlaybackState().getState();
                            if (state != 0 && state != -1 && state != 7 && (service.mediaController == null || state == 3)) {
                                service.mediaController = mediaController2;
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                MediaController mediaController4 = service.mediaController;
                if (mediaController4 != null) {
                    mediaController4.registerCallback(mediaSessionCallback);
                    // Playback state is pushed only when metadata exists, and only after the tick
                    // has been queued.
                    if (service.mediaController.getMetadata() != null) {
                        service.updateMetadata(service.mediaController.getMetadata());
                        if (service.mediaController.getPlaybackState() != null) {
                            // Unlike MediaSessionCallback, serviceReady is not checked here; the
                            // tick's own check stops it on its first run if serviceReady is false.
                            if (service.mediaController.getPlaybackState().getState() == 3) {
                                Handler handler = service.handler;
                                ServiceTask serviceTask = service.progressTask;
                                handler.removeCallbacks(serviceTask);
                                service.handler.post(serviceTask);
                            }
                            service.updatePlaybackState(service.mediaController.getPlaybackState());
                        }
                    }
                } else if (service.isControlCenterEnabled()) {
                    service.controlCenter.controlPanelView.clearMedia();
                }
                return;
            default:
                try {
                    MediaController mediaController5 = service.mediaController;
                    // The tick reschedules itself every 1000 ms only while the session plays and
                    // the screen is on (serviceReady). Otherwise the loop ends.
                    if (mediaController5 != null && mediaController5.getPlaybackState() != null && service.serviceReady && service.mediaController.getPlaybackState().getState() == 3) {
                        service.handler.postDelayed(service.progressTask, 1000L);
                        service.updatePlaybackState(service.mediaController.getPlaybackState());
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
