/*
 * Builds the whole sound panel in the constructor and adds it, centred, to the overlay. Later code
 * reaches the views only through the fields. Each volume slider starts at its stream's current
 * volume as a percentage. All the sliders share one ControlDispatcher (kind 1), which receives
 * their changes.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.controlcenter.position.ControlDispatcher;
import app.progress.ProgressSlider;
import helpers.ContextHelper;

/**
 * The expanded sound panel in the panel's overlay: a slider for media, ring and alarm volume, and
 * the output icon (speaker, wired headset or Bluetooth) that the service keeps current.
 */
public final class AudioHost {
    /**
     * The order of this array sets the order of the sliders from left to right.
     */
    public static final int[] STREAMS = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_ALARM};
    public final AudioManager audioManager;
    public final ImageView outputIcon;
    public final LinearLayout sliders;

    public AudioHost(RelativeLayout overlay, boolean wide) {
        Context context = overlay.getContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Wide panels make each slider 18% of the base size and others a sixth of it. For example,
        // a base of 600 gives 108 or 100 pixels.
        int size = ContextHelper.getBaseSize(context);
        int width = wide ? size * 18 / 100 : size / 6;
        sliders = new LinearLayout(context);
        sliders.setOrientation(LinearLayout.HORIZONTAL);
        ControlDispatcher volume = new ControlDispatcher(this, 1);
        for (int stream : STREAMS) {
            // The floor of 1 keeps the division below from dividing by zero. For example, volume 7
            // of max 15 starts at 46, using integer division.
            int max = Math.max(1, audioManager.getStreamMaxVolume(stream));
            ProgressSlider slider = new ProgressSlider(context, stream, audioManager.getStreamVolume(stream) * 100 / max, volume);
            // Each slider is two and a half times as tall as it is wide, with a sixth of its width
            // as margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 5 / 2);
            params.setMargins(width / 6, 0, width / 6, 0);
            sliders.addView(slider, params);
        }
        outputIcon = new ImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT, so the column sizes itself to the sliders and the icon.
        column.addView(sliders, -2, -2);
        column.addView(outputIcon, width / 2, width / 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlay.addView(column, params);
    }
}
