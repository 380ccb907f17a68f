/*
 * When a switch animation finishes, shows one of the switch's two icons and hides the other,
 * according to the mode fixed at construction.
 */
package app.controlcenter.position;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;

public final class SwitchAnimationListener extends AnimatorListenerAdapter {

    public final CustomSwitch switchView;

    public final int mode;

    public SwitchAnimationListener(CustomSwitch switchView, int mode) {
        this.mode = mode;
        this.switchView = switchView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CustomSwitch view = switchView;
        // Modes 0 and 2 leave the on icon showing; mode 1 and any other value leave the off icon
        // showing. INVISIBLE keeps the hidden icon's space in the layout, so the switch does not
        // shift.
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                view.onIcon.setVisibility(View.VISIBLE);
                view.offIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                super.onAnimationEnd(animator);
                view.onIcon.setVisibility(View.INVISIBLE);
                view.offIcon.setVisibility(View.VISIBLE);
                break;
            case 2:

                super.onAnimationEnd(animator);
                view.onIcon.setVisibility(View.VISIBLE);
                view.offIcon.setVisibility(View.INVISIBLE);
                break;
            default:


                super.onAnimationEnd(animator);
                view.onIcon.setVisibility(View.INVISIBLE);
                view.offIcon.setVisibility(View.VISIBLE);

        }
    }
}
