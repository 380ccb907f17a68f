package com.tools.control.center.simplecontrol.ios26.controlcenter.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.controlcenter.position.OnToggleListener;
import app.controlcenter.position.SwitchAnimationListener;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * Two stacked icons cross-faded over 100 ms to show the on and off states.
 */
public class CustomSwitch extends RelativeLayout {

    /**
     * Starts as null. Call setChecked with a non-null value before toggle(), or unboxing throws a
     * NullPointerException.
     */
    public Boolean checked;
    public final ImageView offIcon;
    public final ImageView onIcon;
    public OnToggleListener checkedListener;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // Khởi tạo onIcon và offIcon
        this.onIcon = new ImageView(context);
        this.onIcon.setImageResource(R.drawable.ic_switch_on);

        this.offIcon = new ImageView(context);
        this.offIcon.setImageResource(R.drawable.ic_switch_off);

        this.addView(offIcon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // onIcon is added last, so it draws above offIcon.
        this.addView(onIcon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Mặc định hiển thị offIcon
        this.onIcon.setVisibility(View.INVISIBLE);
    }

    // Đảo trạng thái hiện tại
    public final void toggle() {
        // Flips and stores the state before animating, so the listener receives the new value.
        boolean newCheckedValue = checked = !checked;

        // Chuyển đổi icon dựa trên trạng thái mới
        if (newCheckedValue) {
            // Hiệu ứng mờ dần cho offIcon và hiện onIcon
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100); // Thời gian animation
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(onIcon, View.ALPHA, 0f, 1f), // Hiện onIcon
                    ObjectAnimator.ofFloat(offIcon, View.ALPHA, 1f, 0f) // Mờ offIcon
            );
            // Each of the four animation paths passes its own code (0 to 3) to
            // SwitchAnimationListener.
            animatorSet.addListener(new SwitchAnimationListener(this, 2));
            animatorSet.start();
        } else {
            // Hiệu ứng mờ dần cho onIcon và hiện offIcon
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100); // Thời gian animation
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(onIcon, View.ALPHA, 1f, 0f), // Mờ onIcon
                    ObjectAnimator.ofFloat(offIcon, View.ALPHA, 0f, 1f) // Hiện offIcon
            );
            animatorSet.addListener(new SwitchAnimationListener(this, 3));
            animatorSet.start();
        }

        // Gọi listener nếu có
        if (checkedListener != null) {
            // Fires immediately, before the 100 ms fade finishes.
            checkedListener.onToggled(checked);
        }
    }

    // Phương thức để cập nhật trạng thái từ bên ngoài
    public void setChecked(Boolean checked) {
        // Compares references. Autoboxed values are the cached Boolean.TRUE and Boolean.FALSE, so
        // repeating the current state returns early. This also stops a listener that calls back
        // with the same value from recursing. Null must not be passed, because it is unboxed
        // below.
        if (this.checked == checked) return;
        this.checked = checked;

        // Cập nhật icon dựa trên trạng thái mới
        if (checked) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100); // Thời gian animation
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(onIcon, View.ALPHA, 0f, 1f), // Hiện onIcon
                    ObjectAnimator.ofFloat(offIcon, View.ALPHA, 1f, 0f) // Mờ offIcon
            );
            animatorSet.addListener(new SwitchAnimationListener(this, 0));
            animatorSet.start();
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100); // Thời gian animation
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(onIcon, View.ALPHA, 1f, 0f), // Mờ onIcon
                    ObjectAnimator.ofFloat(offIcon, View.ALPHA, 0f, 1f) // Hiện offIcon
            );
            animatorSet.addListener(new SwitchAnimationListener(this, 1));
            animatorSet.start();
        }

        // Gọi listener nếu có
        if (checkedListener != null) {
            // External updates also notify the listener, not only user toggles.
            checkedListener.onToggled(this.checked);
        }
    }

    public void setOnCheckedChange(OnToggleListener listener) {
        this.checkedListener = listener;
    }
}
