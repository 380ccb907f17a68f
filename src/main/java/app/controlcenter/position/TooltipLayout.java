/*
 * Layout that shows at most one of two tooltip panels, chosen from flags in stored preferences.
 * tooltipFirst and tooltipSecond must be assigned before showTooltipIfNeeded runs.
 */
package app.controlcenter.position;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.controlcenter.PanelTouchListener;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class TooltipLayout extends ConstraintLayout {

    public PanelTouchListener tooltipHelper;
    public ConstraintLayout tooltipFirst;
    public ConstraintLayout tooltipSecond;

    public TooltipLayout(Context context, AttributeSet attrs, int a, int b) {
        super(context, attrs, a);
    }

    public final void showTooltipIfNeeded(NotificationService svc) {
        // The first tooltip shows until add_tooltip_first is set. The second shows only when that
        // flag is true in the sharedpreferences file and add_tooltip_second is still false. If
        // neither case holds, both panels keep their current visibility.
        if (!AppPrefs.prefs(svc).getBoolean("add_tooltip_first", false)) {
            tooltipFirst.setVisibility(VISIBLE);
            tooltipSecond.setVisibility(GONE);
        } else if (!AppPrefs.prefs(svc).getBoolean("add_tooltip_second", false) && svc.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getBoolean("add_tooltip_first", false)) {
            tooltipFirst.setVisibility(GONE);
            tooltipSecond.setVisibility(VISIBLE);
        }
    }

}
