package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tools.control.center.simplecontrol.ios26.pageindicators.PageIndicatorDots;

/** When a half-page step of the dots ends, the next step toward the target page starts. */
public final class OnLayoutReadyAction extends AnimatorListenerAdapter {
    public final PageIndicatorDots dots;

    public OnLayoutReadyAction(PageIndicatorDots dots) {
        this.dots = dots;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dots.animator = null;
        dots.setTargetPosition(dots.targetPosition);
    }
}
