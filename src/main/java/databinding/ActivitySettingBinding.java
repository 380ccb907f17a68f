/*
 * Holds the home screen's views as final fields, set once by the constructor in the order of its
 * parameters. It only stores references and does no inflation or lookup.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch;

/** Views of the home screen (layout activity_setting). */
public final class ActivitySettingBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ConstraintLayout customize;
    public final ConstraintLayout controlCenter;
    public final ConstraintLayout language;
    public final ConstraintLayout rate;
    public final CustomSwitch switchControlCenter;
    public final CustomSwitch switchVibration;
    public final ConstraintLayout termsPolicy;

    /**
     * Arguments are positional, and several share the ConstraintLayout type, so swapping two of
     * them compiles but wires the wrong views. Callers must keep this exact order.
     */
    public ActivitySettingBinding(ConstraintLayout root, FrameLayout adContainer, ConstraintLayout customize,
            ConstraintLayout controlCenter, ConstraintLayout language, ConstraintLayout rate,
            CustomSwitch switchControlCenter, CustomSwitch switchVibration, ConstraintLayout termsPolicy) {
        this.root = root;
        this.adContainer = adContainer;
        this.customize = customize;
        this.controlCenter = controlCenter;
        this.language = language;
        this.rate = rate;
        this.switchControlCenter = switchControlCenter;
        this.switchVibration = switchVibration;
        this.termsPolicy = termsPolicy;
    }
}
