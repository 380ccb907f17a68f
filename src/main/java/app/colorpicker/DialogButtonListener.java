/*
 * Logging uses the colour row's context, not the dialog's. The button index and kind are ignored,
 * so any button this listener is attached to acts as cancel.
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.controlcenter.position.ColorPickerRow;
import app.storage.Analytics;

/** The colour dialog's cancel button: logs it and closes the dialog. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ColorPickerRow row;
    public final int kind;

    public DialogButtonListener(ColorPickerRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Analytics.logEvent(row.getContext(), "click", "btn_cancel", "drawer_color_scr");
        dialog.dismiss();
    }
}
