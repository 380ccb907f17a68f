package controls;

import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;

/** Kind 2: a tap in the controller preview opens the add dialog (replacing the tapped control, or adding one). */
public final class ControlClickCallback {
    public final ControllerActivity activity;
    public final int kind;

    public ControlClickCallback(ControllerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onClick(ItemControl control, Integer position) {
        ControllerActivity.showAddControlDialog(activity, control, position);
    }
}
