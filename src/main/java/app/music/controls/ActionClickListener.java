/*
 * Handles a tap by first dismissing the panel through the owner's nested callback, then passing
 * the stored context and label to Analytics.handleAction.
 */
package app.music.controls;

import android.content.Context;
import android.view.View;

import app.controlcenter.GestureActions;
import app.controlcenter2.ControlCallback;
import app.storage.Analytics;

/**
 * Click listener for gesture action buttons.
 * Dismisses the panel and then hands the label on with the context.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int index;
    public final ControlCallback owner;
    public final Context context;
    public final String label;

    public ActionClickListener(ControlCallback owner, Context context, String label, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        // Both branches make the same two calls, so any index gives the same result;
        // owner.owner.controlCallback must be a GestureActions at click time or the cast throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((GestureActions) this.owner.owner.controlCallback).dismissPanel();
                Analytics.handleAction(this.context, this.label);
                break;
            default:
                ((GestureActions) this.owner.owner.controlCallback).dismissPanel();
                Analytics.handleAction(this.context, this.label);
                break;
        }
    }
}
