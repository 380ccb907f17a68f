/*
 * Routes several callback interfaces onto one untyped target whose real type depends on the method
 * called. Volume goes to an audio host, drag and commit to a progress slider, and media transport
 * to the notification service. Mapping goes to another ItemMapper. Each method casts target
 * itself, so a dispatcher only works for the methods that match the object it was built with, and
 * mode gates some of the slider calls. apply ignores target and packs two Booleans into a Pair.
 */
package app.controlcenter.position;

import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.util.Pair;

import app.audio.AudioHost;
import app.callback.ViewCallback;
import items.ControlItemView;
import model.ItemData;
import app.listener.SeekListener;
import app.mapping.ItemMapper;
import app.controlcenter.ActionCallback;
import app.progress.ProgressSlider;
import app.scheduling.Scheduler;
import app.timing.TimeoutConfig;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public final class ControlDispatcher implements SeekListener, ActionCallback, ViewCallback, ItemMapper {

    /**
     * Each method casts this to the type it needs, so calling a method that does not match the
     * stored object throws ClassCastException.
     */
    public final Object target;
    public int mode;

    // Mode 7 holds a set; any other mode falls back to a timeout config in minutes (mode 6).
    public ControlDispatcher(int mode) {
        this(mode == 7 ? (Object) new LinkedHashSet<>() : new TimeoutConfig(Scheduler.DEFAULT, TimeUnit.MINUTES),
                mode == 7 ? 7 : 6);
    }

    /**
     * Stores target and mode as given; the TimeoutConfig constructors instead fix mode at 6.
     */
    public ControlDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public ControlDispatcher(TimeoutConfig config) {
        this.mode = 6;
        this.target = config;
    }

    public ControlDispatcher(TimeUnit unit) {
        this(new TimeoutConfig(Scheduler.DEFAULT, unit));
    }

    @Override
    public void onProgressStart(ControlItemView view) {
    }

    /**
     * The view id minus 1000 is used as the stream type, and val is a percentage of that stream's
     * maximum: val 50 with a maximum of 15 gives 750 / 100 = 7. Flags 0 pass no extra volume
     * flags, and a SecurityException leaves the volume unchanged.
     */
    @Override
    public void applyVolume(ControlItemView view, int val) {
        try {
            AudioManager am = (AudioManager) ((AudioHost) target).audioManager;
            am.setStreamVolume(
                    view.getId() - 1000,
                    val * am.getStreamMaxVolume(view.getId() - 1000) / 100,
                    0);
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public void onProgressCommit() {
        if (mode != 1) {
            refreshProgress();
        }
    }

    /**
     * Forwards the commit to the slider's own listener and refreshes its label. It then records
     * the seek bar's value as the baseline that the next onDrag starts from.
     */
    private void refreshProgress() {
        ProgressSlider sl = (ProgressSlider) target;
        sl.seekListener.onProgressCommit();
        sl.updateLabel();
        sl.progress = sl.seekBar.getProgress();
    }

    public void onDrag(float f) {
        if (mode != 0) {
            ProgressSlider sl = (ProgressSlider) target;
            // f is a pixel distance scaled against the slider height, and dragging up (negative f)
            // raises the value. For example, progress 40, height 200 and f = -50 give 40 + 25 =
            // 65, which is then clamped to 0..100.
            int pr = (int) (sl.progress - (f * 100.0f) / sl.getHeight());
            if (pr < 0) {
                pr = 0;
            } else if (pr > 100) {
                pr = 100;
            }
            sl.setProgress(pr);
            if (sl.seekListener != null) {
                sl.seekListener.applyVolume(sl, pr);
            }
        }
    }

    @Override
    public void onStartTouch() {
        if (mode != 1) {
            ((ProgressSlider) target).seekListener.onStartTouch();
        }
    }

    // Generic trigger for media actions (play/pause/next/prev).
    public void handleMediaAction(String action) {
        NotificationService svc = (NotificationService) target;
        // With no controller or no playback state there is nothing to control, so the action is
        // dropped.
        if (svc.mediaController == null || svc.mediaController.getPlaybackState() == null) return;
        switch (action) {
            case "data_pre":
                svc.mediaController.getTransportControls().skipToPrevious();
                break;
            case "data_play":
                // data_play toggles only between playing and paused; any other state, and any
                // unknown action string, does nothing.
                if (svc.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    svc.mediaController.getTransportControls().pause();
                } else if (svc.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PAUSED) {
                    svc.mediaController.getTransportControls().play();
                }
                break;
            case "data_nex":
                svc.mediaController.getTransportControls().skipToNext();
                break;
        }
    }

    @Override
    public Object map(Object input) {
        ItemData data = (ItemData) input;
        ItemMapper src = (ItemMapper) target;
        // Wraps the delegate's result so a null mapping becomes an empty Optional.
        return Optional.ofNullable(src.map(data));
    }

    @Override
    public Object apply(Object input) {
        final Object[] values = (Object[]) input;

        // Expects exactly two Booleans, used as the dark and screen members of the returned Pair;
        // a non-Boolean element throws ClassCastException.
        if (values.length == 2) {
            final Boolean dark = (Boolean) values[0];
            final Boolean screen = (Boolean) values[1];
            return new Pair<>(dark, screen);
        } else {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
    }
}
