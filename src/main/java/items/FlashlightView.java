package items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.tools.control.center.simplecontrol.ios26.R;

/** The thin row under the launch tile: a torch mark; a tap on it switches the torch. */
public final class FlashlightView extends ControlItemView {
    public final ImageView icon;

    public FlashlightView(Context context, int size, int background) {
        super(context, size, background);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_control_flashlight);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size / 25, size / 25);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(icon, params);
    }
}
