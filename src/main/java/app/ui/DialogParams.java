/*
 * Holds the settings that DialogBuilder.create reads. Each stays null until set, and a null button
 * text or custom view leaves that part out.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder puts into its dialog. */
public final class DialogParams {
    public final Context context;
    public View customView;
    public CharSequence title;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
