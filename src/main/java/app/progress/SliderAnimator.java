/*
 * Builds a large slider centred in the overlay that starts at 60% scale and grows to full size
 * over 300 ms. Each value change is passed to the panel's callback. When listener holds a
 * ProgressLayout as its target, the value is also copied to that layout, so the small slider shows
 * the same value.
 */
package app.progress;

import android.graphics.Color;
import android.widget.RelativeLayout;

import app.controlcenter2.ControlCallback;
import app.controlcenter2.ControlCenterView;
import binding.LockStateBinding;
import helpers.ContextHelper;
import items.ControlItemView;
import panel.OnProgressChangeListener;

/**
 * The expanded brightness slider: a large slider in the panel's overlay that grows in from the
 * small one. Its changes go to the panel's callback and back to the small slider (`listener`).
 */
public final class SliderAnimator implements OnProgressChangeListener {
    public final SliderAnimator controller = this;
    public final ControlCallback callback;
    public final ProgressLayout slider;
    public LockStateBinding listener;

    public SliderAnimator(ControlCenterView panel, RelativeLayout overlay, boolean wide, int progress, ControlCallback callback) {
        this.callback = callback;
        int size = ContextHelper.getBaseSize(panel.getContext());
        // With a base size of 1000 the slider is 300 wide when wide, else 250; integer division
        // drops remainders.
        int width = wide ? size * 3 / 10 : size / 4;
        slider = new ProgressLayout(panel.getContext());
        slider.setAlpha(1.0f);
        slider.attachBaseView(new SpinnerView(panel.getContext(), size), width, Color.parseColor("#FFD60A"));
        slider.setProgress(progress);
        slider.setOnProgressChange(this);
        // The slider is two and a half times as tall as it is wide, e.g. 300 wide gives 750 tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * 5 / 2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlay.addView(slider, params);
        slider.setScaleX(0.6f);
        slider.setScaleY(0.6f);
        slider.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
    }

    @Override
    public void onValueChanged(ControlItemView view, int value) {
        // The callback always hears the value first. It is mirrored only while listener is set and
        // targets a ProgressLayout.
        callback.onValueChanged(view, value);
        if (listener != null && listener.target instanceof ProgressLayout) {
            ((ProgressLayout) listener.target).setProgress(value);
        }
    }
}
