package app.wallpaper;

import android.os.Handler;

import app.controlcenter.ControlCenterOverlay;

/** Decodes the panel's wallpaper off the main thread, then tells the handler. */
public final class WallpaperLoader implements Runnable {
    public final ControlCenterOverlay overlay;
    public final int mode;
    public final Handler handler;

    public WallpaperLoader(ControlCenterOverlay overlay, int mode, Handler handler) {
        this.overlay = overlay;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        overlay.decodeWallpaper(mode, handler);
    }
}
