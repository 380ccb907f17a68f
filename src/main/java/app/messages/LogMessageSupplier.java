package app.messages;

import ads.format.AdsScreenRecorder;
import app.ads2.MessageProvider;

/**
 * AdsScreenRecorder's debug lines, built only when logged. Kind 5: after an ad was added to a
 * named screen; 6: after a full-screen ad started a screen record.
 */
public final class LogMessageSupplier implements MessageProvider {
    public final int kind;

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getMessage() {
        if (kind == 5) {
            return "addAdToScreen: " + AdsScreenRecorder.screensByName;
        }
        return "startScreen: " + AdsScreenRecorder.screens;
    }
}
