/*
 * A tile that toggles the system auto-rotate setting and shows the result with a pair of icons, a
 * cross-faded background and a short rotation animation. performAction writes the setting only
 * when write permission is granted, then calls setRotationState. setRotationState updates the
 * optional lock listener's indicator, swaps both icons, runs the background transition and starts
 * one of two animator sets. rotationLocked records which way the transition last ran, so state
 * changes must go through setRotationState.
 */
package control.tile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import binding.LockStateBinding;
import com.tools.control.center.simplecontrol.ios26.util.SettingsPermission;
import helpers.ContextHelper;
import panel.BatterySaveTileView;
import com.tools.control.center.simplecontrol.ios26.R;

public final class AutoRotateTile extends BaseTile {
    public final ImageView rotateIcon;
    public LockChangeListener lockListener;
    public boolean rotationLocked;
    public final AnimatorSet spinAnimator;
    public final TransitionDrawable background;
    public final AnimatorSet wobbleAnimator;

    public AutoRotateTile(final Context context, int i_widthpx, int backgroundColor) {
        super(context, i_widthpx, backgroundColor);

        // A second image is layered over the inherited icon and added after it, so it draws on
        // top; only this layer is rotated.
        this.rotateIcon = new ImageView(context);

        // Padding is 4.4% of the tile width, truncated: width 250 gives 11 px.
        final int b_padding = (int) ((((float) i_widthpx) * 4.4f) / 100.0f);

        rotateIcon.setPadding(b_padding, b_padding, b_padding, b_padding);
        addView(rotateIcon, -1, -1);

        icon.setImageResource(R.drawable.ic_rotation_lock_off);
        rotateIcon.setImageResource(R.drawable.ic_rotation_arrow_off);

        final PropertyValuesHolder wiggleRotation = PropertyValuesHolder.ofFloat(
            View.ROTATION,
            0f,
            20f
        );
        final ObjectAnimator wiggleAnim = ObjectAnimator.ofPropertyValuesHolder(
            rotateIcon,
            wiggleRotation
        );
        // Turns to 20° in 400 ms, and with one reversed repeat comes back to 0°, so one wobble
        // lasts 800 ms.
        wiggleAnim.setDuration(400L);
        wiggleAnim.setRepeatCount(1);
        wiggleAnim.setRepeatMode(ValueAnimator.REVERSE);
        wiggleAnim.setInterpolator(new DecelerateInterpolator());

        this.wobbleAnimator = new AnimatorSet();
        wobbleAnimator.play(wiggleAnim);

        final PropertyValuesHolder fullSpin = PropertyValuesHolder.ofFloat(
            View.ROTATION,
            0f,
            360f
        );
        final ObjectAnimator spinAnim = ObjectAnimator.ofPropertyValuesHolder(
            rotateIcon,
            fullSpin
        );
        // A full 360° turn in 500 ms, which ends at the same visible angle it started from.
        spinAnim.setDuration(500L);
        spinAnim.setInterpolator(new DecelerateInterpolator());

        this.spinAnimator = new AnimatorSet();
        spinAnimator.play(spinAnim);

        // The radius is computed in int before widening to float, so width 250 gives 8750 / 100 =
        // 87, not 87.5.
        final float background_radius = (i_widthpx * 35) / 100;

        // Layer 0 uses the base colour and layer 1 a fixed colour; startTransition fades toward
        // layer 1 and reverseTransition fades back.
        this.background = new TransitionDrawable(new Drawable[]{
            ContextHelper.createBackground(
                background_radius,
                backgroundColor
            ),
            ContextHelper.createBackground(
                background_radius,
                Color.parseColor("#c3ffffff")
            ),
        });
        setBackground(this.background);
    }

    @Override
    public final void performAction() {
        if (SettingsPermission.canWrite(getContext())) {
            // Writes 1 (auto-rotate on) when currently locked and 0 when unlocked, the inverse of
            // the current state, which the next line then mirrors in the UI. Without write
            // permission a tap does nothing.
            Settings.System.putInt(getContext().getContentResolver(), "accelerometer_rotation",
                this.rotationLocked ? 1 : 0);
            setRotationState(!this.rotationLocked, true);
        }
    }

    public final void setRotationState(boolean locked, boolean triggerAnimation) {
        // The indicator is updated before the equality check, so it follows every call even when
        // the state does not change. The listener must be a LockStateBinding whose target is a
        // BatterySaveTileView, because both casts are unchecked.
        if (lockListener != null) {
            ((BatterySaveTileView) ((LockStateBinding) lockListener).target)
                .lockIndicator
                .setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        // reverseTransition flips whichever way the drawable last ran. Skipping repeated calls
        // keeps the background in step with `rotationLocked`.
        if (this.rotationLocked == locked) {
            return;
        }
        this.rotationLocked = locked;

        final ImageView rotate = this.rotateIcon;
        final ImageView iconView = this.icon;
        final TransitionDrawable bg = this.background;
        final AnimatorSet wobble = this.wobbleAnimator;
        final AnimatorSet spin = this.spinAnimator;

        if (locked) {
            bg.startTransition(300);

            iconView.setImageResource(R.drawable.ic_rotation_lock_on);
            rotate.setImageResource(R.drawable.ic_rotation_arrow_on);

            // Each direction cancels the other set if it is still running before starting its own,
            // so the two sets never rotate the view at the same time.
            if (triggerAnimation) {
                if (spin.isRunning()) {
                    spin.cancel();
                }
                wobble.start();
            }
        } else {
            bg.reverseTransition(300);

            iconView.setImageResource(R.drawable.ic_rotation_lock_off);
            rotate.setImageResource(R.drawable.ic_rotation_arrow_off);

            if (triggerAnimation) {
                if (wobble.isRunning()) {
                    wobble.cancel();
                }
                spin.start();
            }
        }
    }

    public void setLockChangeListener(final LockChangeListener listener) {
        this.lockListener = listener;
    }
}
