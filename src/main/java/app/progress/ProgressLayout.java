/*
 * Shows a CircleProgressView that fills the layout, plus an optional IndicatorView near its
 * bottom, and routes taps and control-center actions by the indicator's type. setProgress passes
 * one value to both views. When touchDisabled is true, no touch listener is installed and onAction
 * returns false. Otherwise taps and actions first check the iOS-26 setting. If it is off, they
 * expand through the listener and open settings instead.
 */
package app.progress;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.util.Ios26Util;
import app.controlcenter2.ControlCallback;
import app.controlcenter2.ControlCenterView;
import items.ControlItemView;
import helpers.ContextHelper;
import panel.OnProgressChangeListener;

public final class ProgressLayout extends ControlItemView {
    public final boolean touchDisabled;
    public final CircleProgressView progressBar;
    public IndicatorView baseView;
    public OnProgressChangeListener progressListener;
    public int size;
    public OnGoneListener onGoneListener;

    public ProgressLayout(Context context) {
        this(context, false, Color.parseColor("#e0ffffff"), ContextHelper.getAccentColor(context), Color.parseColor("#99000000"));
    }

    public ProgressLayout(Context context, boolean touchDisabled, int gestureColor, int trackProgressColor,
            int itemNormalColor) {
        super(context, trackProgressColor, itemNormalColor);
        this.touchDisabled = touchDisabled;
        setBackgroundColor(Color.TRANSPARENT);
        progressBar = new CircleProgressView(context, trackProgressColor, gestureColor, itemNormalColor);
        addView(progressBar, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (touchDisabled) {
            return;
        }
        // When the setting is off, the listener from setOnProgressChange must also implement
        // ControlCallback, or the cast throws. With a SpinnerView attached a tap vibrates; with
        // any other indicator it opens brightness; with none it does nothing.
        setOnTouchListener(new TouchListener(context, () -> {
            if (!Ios26Util.isIos26Enabled(context)) {
                if (progressListener != null) {
                    ((ControlCallback) progressListener).expand();
                }
                ContextHelper.openSettings(context);
                return;
            }
            if (baseView == null) {
                return;
            }
            if (baseView instanceof SpinnerView) {
                ControlCenterView.callVibrator(context);
            } else {
                ControlCenterView.openBrightness(context);
            }
        }));
    }

    @Override
    public final boolean onAction(ControlCenterView controlCenterView) {
        if (touchDisabled) {
            return false;
        }
        if (!Ios26Util.isIos26Enabled(controlCenterView.getContext())) {
            if (progressListener != null) {
                ((ControlCallback) progressListener).expand();
            }
            ContextHelper.openSettings(controlCenterView.getContext());
            return false;
        }
        if (baseView == null) {
            return false;
        }
        if (baseView instanceof SpinnerView) {
            controlCenterView.attachSliderOverlay();
            return true;
        }
        controlCenterView.attachAudioHost();
        return true;
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    /**
     * The indicator is updated only if one is set, so calls made before an indicator is attached
     * change only the circle.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        if (baseView != null) {
            baseView.setProgress(progress);
        }
    }

    public void setCornerRadius(float corner) {
        progressBar.setCornerRadius(corner);
    }

    public void setOnProgressChange(OnProgressChangeListener onProgressChangeListener) {
        progressListener = onProgressChangeListener;
    }

    /**
     * Unlike attachBaseView, this only records the indicator for tap routing and progress updates
     * and does not add it to the layout.
     */
    public void setBaseViewStatusOut(IndicatorView indicatorView) {
        baseView = indicatorView;
    }

    public void setOnGoneListener(OnGoneListener onGoneListener) {
        this.onGoneListener = onGoneListener;
    }

    public final void attachBaseView(IndicatorView indicatorView, int baseViewScale, int progressColor) {
        baseView = indicatorView;
        // On tablets only the bottom margin uses a third of the scale; the height keeps the full scale
        int marginScale = indicatorView.getContext().getResources().getBoolean(R.bool.isTablet)
                ? baseViewScale / 3
                : baseViewScale;
        // On a phone, scale 1080 gives an indicator 540 pixels tall with a 216-pixel bottom
        // margin. On a tablet the margin becomes 1080 / 3 / 5 = 72.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, baseViewScale / 2);
        layoutParams.setMargins(0, 0, 0, marginScale / 5);
        layoutParams.addRule(12);
        indicatorView.setColor(progressColor);
        addView(indicatorView, layoutParams);
    }
}
