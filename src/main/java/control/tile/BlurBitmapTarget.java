package control.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * The do-not-disturb tile's picture. A state change plays a circle that grows over the picture and
 * shrinks again (AnimationTicker kind 0); at its peak the picture switches to the new state.
 */
public final class BlurBitmapTarget extends View {
    public final View host;
    public final AnimationTicker ticker;
    public final Paint paint;
    public boolean checked;
    public boolean expanding;
    public int radius;
    public Bitmap source;
    public Bitmap blurred;
    private final Rect dst = new Rect();

    public BlurBitmapTarget(Context context) {
        super(context);
        this.host = this;
        this.ticker = new AnimationTicker(this, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor("#c3ffffff"));
        this.source = loadBitmap(R.drawable.ic_dnd_off);
        this.blurred = this.source;
    }

    /** The drawable as a bitmap, whether it is a picture or a shape. */
    public final Bitmap loadBitmap(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = getContext().getDrawable(id);
        int w = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 96;
        int h = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 96;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dst, null);
        }
    }
}
