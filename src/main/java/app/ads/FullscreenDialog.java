/*
 * A fullscreen dialog with no action bar that shows re_loading_layout on an all-black window, with
 * the status and navigation bars painted black too.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tools.control.center.simplecontrol.ios26.R;

import compat.WindowApiHelper;

public final class FullscreenDialog extends Dialog {

    public FullscreenDialog(Context context) {
        super(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.re_loading_layout);

        Window window = getWindow();
        // getWindow can return null, and in that case the layout is shown without these window
        // settings.
        if (window != null) {
            // This flag is required for the status and navigation bar colors set below to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            int color = getContext().getColor(R.color.black);

            window.setBackgroundDrawable(new ColorDrawable(color));
            window.setNavigationBarColor(color);
            window.setStatusBarColor(color);
            // Display cutout attributes exist only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowApiHelper.applyDisplayCutoutMode(window.getAttributes());
            }
        }
    }
}
