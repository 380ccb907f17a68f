/*
 * A stream's slider tile: a CircleProgressView fills the tile, and a centred percent label sits at
 * its bottom. Touches go to a ControlDispatcher as a start, then vertical offsets from the down
 * point, then a commit. The view id is 1000 plus the stream, e.g. stream 3 gets 1003. setProgress
 * only moves the bar, so updateLabel has to follow it for the text to match.
 */
package app.progress;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controlcenter.position.ControlDispatcher;
import app.listener.SeekListener;
import helpers.ContextHelper;
import items.ControlItemView;

/**
 * One stream's slider on the expanded sound panel. Its id is 1000 plus the stream; a drag changes
 * the value through a dispatcher and the seekListener applies it to the stream.
 */
public final class ProgressSlider extends ControlItemView {
    public final CircleProgressView seekBar;
    public final TextView label;
    public final ControlDispatcher dragDispatcher;
    public SeekListener seekListener;
    public int progress;
    public float downY;

    public ProgressSlider(Context context, int stream, int progress, SeekListener seekListener) {
        super(context, ContextHelper.getBaseSize(context), Color.TRANSPARENT);
        setBackground(null);
        setAlpha(1.0f);
        setId(1000 + stream);
        this.seekListener = seekListener;
        // The bar gets the tile's base size, so its corner radius is 7% of it.
        seekBar = new CircleProgressView(context, this.size, Color.parseColor("#e0ffffff"), Color.parseColor("#99000000"));
        addView(seekBar, -1, -1);
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(label, params);
        dragDispatcher = new ControlDispatcher(this, 2);
        // The bar clamps the value to 0..100 while the field keeps it as given, and the label
        // reads the bar, e.g. 130 is shown as 100%.
        setProgress(progress);
        this.progress = progress;
        updateLabel();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public final void updateLabel() {
        label.setText(seekBar.getProgress() + "%");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // The down point is the origin of the drag. A move passes the offset from it, which is
            // positive when the finger goes down. Both up and cancel commit. Every action returns
            // true, so the tile keeps the whole gesture.
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDispatcher.onStartTouch();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragDispatcher.onDrag(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDispatcher.onProgressCommit();
                return true;
            default:
                return true;
        }
    }
}
