// Stand-in for uCrop's zoom-to-position task (the crop library is not served): zooms the crop view
// from its scale to scale + delta around (x, y).
package crop;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ZoomRunnable implements Runnable {
    public final GestureCropImageView view;
    public final float fromScale;
    public final float deltaScale;
    public final float x;
    public final float y;

    public ZoomRunnable(GestureCropImageView view, float fromScale, float deltaScale, float x, float y) {
        this.view = view;
        this.fromScale = fromScale;
        this.deltaScale = deltaScale;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        view.zoomTo(fromScale + deltaScale, x, y);
    }
}
