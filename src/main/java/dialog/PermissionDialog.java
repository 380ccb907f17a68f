package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tools.control.center.simplecontrol.ios26.R;

import kotlin.jvm.functions.Function0;

/** Asks for a permission: a title, a message, "go to settings" (onConfirm) and "maybe later" (onLater). */
public final class PermissionDialog extends DialogFragment {
    public final int titleRes;
    public final int messageRes;
    public final Function0<?> onConfirm;
    public final Function0<?> onLater;

    public PermissionDialog(int titleRes, int messageRes, Function0<?> onConfirm, Function0<?> onLater) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.onConfirm = onConfirm;
        this.onLater = onLater;
    }

    /** Used by the fragment manager after a rotation or a restored process; without handlers the dialog closes. */
    public PermissionDialog() {
        this(0, 0, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onConfirm == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.go_to_settings, (d, which) -> onConfirm.invoke())
                .setNegativeButton(R.string.maybe_later, (d, which) -> onLater.invoke())
                .create();
    }
}
