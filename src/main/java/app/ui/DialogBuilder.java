/*
 * Creates an AppDialog in the params' context and theme and copies the title, custom view and
 * buttons into it. Params are read only in create(), so later changes do not reach a dialog
 * already made.
 */
package app.ui;

import android.content.Context;

/** Builds an AppDialog from its params: title, custom view and the two buttons. */
public final class DialogBuilder {
    public final DialogParams params;
    public final int theme;

    public DialogBuilder(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context, theme);
        dialog.setTitle(params.title);
        if (params.customView != null) {
            dialog.setView(params.customView);
        }
        // A button is added only when its text is set, so a listener without text is dropped.
        if (params.positiveText != null) {
            dialog.setButton(AppDialog.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(AppDialog.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        return dialog;
    }
}
