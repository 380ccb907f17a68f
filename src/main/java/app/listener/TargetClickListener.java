package app.listener;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.NavigationTask;

import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/**
 * Click listener whose action is chosen by kind; target is the object that kind acts on.
 * 7: the start pages' action text; 13: the back icon of a screen (closes it); 8: the panel's
 * overlay (closes the expanded slider); 10: a panel tile (runs its action).
 */
public final class TargetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TargetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                // Next start page; on the last one the start pages count as seen once, so the
                // next launch goes from the splash to home, and the background step opens.
                StartedActivity activity = (StartedActivity) target;
                ViewPager2 pager = (ViewPager2) activity.binding.viewPager;
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                int next = pager.getCurrentItem() + 1;
                if (adapter != null && next < adapter.getItemCount()) {
                    pager.setCurrentItem(next);
                    return;
                }
                AppPrefs.getPrefs(activity).edit().putInt("start_page_count", AppPrefs.getStartPageCount(activity) + 1).apply();
                new NavigationTask(activity, 2).onComplete();
                return;
            }
            case 13:
                ((Activity) target).finish();
                return;
            case 8:
                ((app.controlcenter2.ControlCenterView) target).dismissOverlay();
                return;
            case 10:
                ((Runnable) target).run();
                return;
            case 9: {
                // A tile of the position screen hands its tap to its listener.
                app.controlcenter.position.ControlTile tile = (app.controlcenter.position.ControlTile) target;
                if (tile.layoutClickListener != null) {
                    tile.layoutClickListener.onLayoutClick(tile);
                }
                return;
            }
            case 11:
            case 14:
                // A tap on a settings switch (blur, vibration) flips it; its listener saves it.
                ((com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomSwitch) view).toggle();
                return;
            default:
                break;
        }
    }
}
