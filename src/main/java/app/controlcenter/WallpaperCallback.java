package app.controlcenter;

import android.os.Handler;
import android.os.Message;

/** Back on the overlay's thread after a wallpaper decode: puts the picture behind the panel. */
public final class WallpaperCallback implements Handler.Callback {
    public final ControlCenterOverlay overlay;
    public final int mode;

    public WallpaperCallback(ControlCenterOverlay overlay, int mode) {
        this.overlay = overlay;
        this.mode = mode;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Mode 1 shows the decoded picture; any other mode (2, transparent) shows none.
        overlay.controlPanelView.setBackground(mode == 1 ? overlay.wallpaperBitmap : null);
        return true;
    }
}
