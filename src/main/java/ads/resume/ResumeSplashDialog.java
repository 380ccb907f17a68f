/*
 * Full-screen, edge-to-edge dialog that shows a resume splash layout. It moves the layout's
 * background onto the window, colors the system bars and hides them.
 */
package ads.resume;

import compat.WindowApiHelper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.tools.control.center.simplecontrol.ios26.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResumeSplashDialog extends Dialog {
    public final int layoutId;

    public ResumeSplashDialog(Activity context, int layoutId) {
        // The no-action-bar fullscreen Material theme gives the dialog a window with no title
        // area.
        super(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutId = layoutId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view;
        try {
            // Inflated with no parent, so the root's own layout params are dropped; the window's
            // MATCH_PARENT layout sizes the dialog instead.
            view = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        } catch (Exception e) {
            Log.w("ResumeSplashDialog", "onCreate: ", e);
            // default splash layout resource
            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_resume, null, false);
        }
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            int newColorStateList = getContext().getColor(R.color.color_resume_splash);
            Drawable drawable;

            // A background set on the layout root moves to the window, where it also fills the
            // area behind the system bars; without one, the resume color is used.
            if (view.getBackground() != null) {
                Log.d("ResumeSplashDialog", "onCreate: custom background");
                drawable = view.getBackground();
                view.setBackground(null);
            } else {
                drawable = new ColorDrawable(newColorStateList);
            }

            window.setBackgroundDrawable(drawable);
            // The bars take the resume color even when a custom background was moved to the
            // window.
            window.setNavigationBarColor(newColorStateList);
            window.setStatusBarColor(newColorStateList);

            // Setting the display cutout mode needs API 28 or later.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowApiHelper.applyDisplayCutoutMode(window.getAttributes());
            }

            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
            // The bars stay hidden and reappear only briefly after a swipe.
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
