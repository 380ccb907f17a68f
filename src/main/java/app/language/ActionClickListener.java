/*
 * Click handler for the language screen's two done buttons. It keeps the activity and an action
 * id; on click it saves the adapter's current selection and then calls the activity's
 * onLanguageApplied.
 */
package app.language;

import android.view.View;

import app.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseLanguageActivity activity;

    public ActionClickListener(BaseLanguageActivity baseLanguageActivity, int i) {
        this.actionId = i;
        this.activity = baseLanguageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        BaseLanguageActivity activity = this.activity;
        // Ids 0 and 1 run the same steps. onLanguageApplied still runs when nothing was selected
        // and saveLanguageSelection only showed a toast.
        switch (i) {
            case 0:
                Intrinsics.checkParam(activity, "this$0");
                activity.saveLanguageSelection();
                activity.onLanguageApplied();
                return;
            default:
                Intrinsics.checkParam(activity, "this$0");
                activity.saveLanguageSelection();
                activity.onLanguageApplied();
                return;
        }
    }
}
