/*
 * A tile whose tap tells the rewarded-ad handler to skip its next foreground event, starts a
 * ControlResultJob coroutine on the main dispatcher and asks the gesture callback to dismiss the
 * panel. The constructor replaces the inherited background with a two-layer transition drawable.
 * It also adds a centred text label and builds an alpha animator for that label.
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
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AdRegistry;
import app.controlcenter.GestureActions;
import controls.ControlCallback;
import com.tools.control.center.simplecontrol.ios26.util.ControlResultJob;
import androidx.core.content.res.ResourcesCompat;
import helpers.ContextHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.tools.control.center.simplecontrol.ios26.R;

public final class ControlResultTile extends ItemControlTile {
    public ControlCallback controlResult;

    public ControlResultTile(final Context context) {
        this(context, ContextHelper.getScreenSize(context), Color.parseColor("#99000000"));
    }

    @Override
    public final void performAction() {
        AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
        Context context = getContext();

        // A new main-dispatcher scope is created for each tap and not kept. With DEFAULT start the
        // job is queued rather than run inline, so its body begins after this method, and
        // dismissPanel, have returned.
        BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new ControlResultJob(context, null)
        );

        // The callback is optional, but when set it must be a GestureActions, since it is cast
        // without a check.
        final ControlCallback controlResult = this.controlResult;
        if (controlResult != null) {
            ((GestureActions) controlResult).dismissPanel();
        }
    }

    public void setControlResult(final ControlCallback targetTile) {
        this.controlResult = targetTile;
    }

    public ControlResultTile(final Context context, int i_widthpx, int backgroundColor) {
        super(context, i_widthpx, backgroundColor);

        // Int arithmetic happens before widening: width 300 gives radius 105.
        final float background_radius = (i_widthpx * 35) / 100;
        final Drawable[] drawables = new Drawable[]{
            ContextHelper.createBackground(background_radius, backgroundColor),
            ContextHelper.createBackground(background_radius, Color.parseColor("#c3ffffff")),
        };

        final TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        setBackground(transitionDrawable);

        final TextView touchLockTextView = new TextView(context);
        touchLockTextView.setTypeface(
            ResourcesCompat.getFont(context, R.font.panel_sans)
        );
        // 17 is Gravity.CENTER and -1 is opaque white; the unit 0 in setTextSize below means raw
        // pixels.
        touchLockTextView.setGravity(17);
        touchLockTextView.setTextColor(-1);

        // Text size follows the radius: radius 105 gives 105 × 4 / 22 ≈ 19.1 px.
        final float textSize = (background_radius * 4.0f) / 22.0f;
        touchLockTextView.setTextSize(0, textSize);

        // The margin uses the display width rather than the tile width, so it is 4.4% of the
        // screen: 1080 px gives 47 px.
        final int margin = (int) ((((float) context.getResources()
            .getDisplayMetrics().widthPixels) * 4.4f) / 100.0f);

        RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(-1, -1);
        lockParams.setMargins(margin, margin, margin, margin);
        addView(touchLockTextView, lockParams);

        new Handler();
        // Fades alpha from 1 to 0 over one second and back again, repeating without end.
        PropertyValuesHolder alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA,
            1.0f,
            0.0f
        );
        final ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(
            touchLockTextView,
            alphaPropertyValuesHolder
        );
        animation.setDuration(1000L);

        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setRepeatMode(
            ValueAnimator.REVERSE
        );
        animation.setInterpolator(new DecelerateInterpolator());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animation);
    }
}
