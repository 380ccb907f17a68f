package app.controlcenter;

import android.view.View;

/**
 * A Runnable whose work is chosen by kind. 4: hides the night shift tint once it has faded out
 * (target: the tint view). 5: switches Wi-Fi on or off where apps may still do so, below API 29
 * (target: the overlay's GestureActions); the Wi-Fi broadcast then updates the tiles.
 */
public final class ControlCenterTask implements Runnable {
    public final Object target;
    public final int kind;

    public ControlCenterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((View) target).setVisibility(View.GONE);
                return;
            case 5: {
                ControlCenterOverlay overlay = ((GestureActions) target).panel;
                if (overlay.wifiManager != null) {
                    overlay.wifiManager.setWifiEnabled(!overlay.wifiManager.isWifiEnabled());
                }
                return;
            }
            case 6:
                // The controller screen's preview redraws its list once laid out.
                ((preview.ControlPreviewAdapter) target).adapter.notifyDataSetChanged();
                return;
            default:
                break;
        }
    }
}
