package app.startup;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/** A dialog with a dismiss and a confirm button; each runs its action, then closes the dialog. */
public class DismissDialogFragment extends DialogFragment {
    public Function0<?> dismissAction;
    public Function0<?> confirmAction;

    /** Closes the dialog; with allowStateLoss also after the state was saved. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
