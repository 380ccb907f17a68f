package app.progress;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/** The small drawing under a slider tile (sun for brightness, speaker for volume). */
public class IndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public IndicatorView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
