package background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/** The panel's background: the (blurred) wallpaper, or a dark veil when there is none. */
public final class BlurBackgroundView extends ImageView {
    public BlurBackgroundView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    public void setBgBlur(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
