/*
 * Reports one audio-output state of the service's audio manager as a Boolean: mode 0 asks whether
 * a wired headset is on, and any other mode asks whether Bluetooth A2DP is on.
 */
package app.control2;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.util.concurrent.Callable;

public final class HeadsetStateCallable implements Callable {
    public final int mode;
    public final NotificationService service;

    public HeadsetStateCallable(NotificationService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object call() {
        NotificationService service = this.service;
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(service.audioManager.isWiredHeadsetOn());
            default:
                return Boolean.valueOf(service.audioManager.isBluetoothA2dpOn());
        }
    }
}
