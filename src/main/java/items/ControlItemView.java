package items;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.controlcenter2.ControlCenterView;
import helpers.ContextHelper;

/**
 * Base of every tile on the panel: a rounded square of colour `background` sized from `size` (the
 * panel's base size). It follows the drag (onSlide), settles (show), fades out (hide), tells its
 * touch-down listener when a finger lands on it, and acts when the panel confirms a click.
 */
public class ControlItemView extends RelativeLayout {
    public final int size;
    public final int width;
    public final int background;
    public float speed = 1.0f;
    public ItemListener touchDownListener;

    public ControlItemView(Context context, int size, int background) {
        super(context);
        this.size = size;
        this.width = size;
        this.background = background;
        setBackground(ContextHelper.createBackground(size * 7 / 100, background));
        setAlpha(0.0f);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBaseTouchDownResult(ItemListener listener) {
        this.touchDownListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchDownListener != null) {
            touchDownListener.onSelect(this);
        }
        return super.dispatchTouchEvent(event);
    }

    /** Follows the drag: the further the drag, the lower and the more opaque the tile. */
    public void onSlide(float offset) {
        animate().cancel();
        float alpha = offset / 300.0f;
        setAlpha(alpha < 0.0f ? 0.0f : Math.min(alpha, 1.0f));
        setTranslationY(speed * offset / 3.0f - offset / 3.0f);
    }

    public void applySlide(float offset) {
        onSlide(offset);
    }

    public void show() {
        animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
    }

    public void hide() {
        animate().alpha(0.0f).translationY(0.0f).setDuration(250L).start();
    }

    public void onPressed() {
        animate().scaleX(0.92f).scaleY(0.92f).setDuration(100L).start();
    }

    public void onReleased() {
        animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
    }

    /** A confirmed click; true when the panel should refresh its views. */
    public boolean handleClick(ControlCenterView panel) {
        return onAction(panel);
    }

    public boolean onAction(ControlCenterView panel) {
        performAction();
        onSelectionConfirmed();
        reset();
        return true;
    }

    public void performAction() {
    }

    /** Runs the action of the part of the tile that was touched. */
    public void onSelectionConfirmed() {
    }

    public void reset() {
    }

    /** Drops the touched part without acting. */
    public boolean clearTouch(ControlCenterView panel) {
        return onSelectionCleared(panel);
    }

    public boolean onSelectionCleared(ControlCenterView panel) {
        return false;
    }
}
