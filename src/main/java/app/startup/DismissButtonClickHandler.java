/*
 * Handles taps on a dismiss dialog's two buttons. Kind 0 runs the fragment's dismissAction, any
 * other kind runs its confirmAction, and both then close the dialog through dismissInternal.
 */
package app.startup;

import android.view.View;

import kotlin.Unit;
import app.functional.Mapper;
import app.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissButtonClickHandler extends Lambda implements Mapper {
    public final int kind;
    public final DismissDialogFragment owner;

    public DismissButtonClickHandler(DismissDialogFragment dismissDialogFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = dismissDialogFragment;
    }

    @Override
    public final Object map(Object view) {
        // Casting to View throws ClassCastException for any other non-null argument type.
        handleClick((View) view);
        return Unit.INSTANCE;
    }

    public final void handleClick(View view) {
        int i = this.kind;
        DismissDialogFragment dismissDialogFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // The action runs before dismissInternal, so an exception thrown by the action
                // skips the dismiss call.
                dismissDialogFragment.dismissAction.invoke();
                dismissDialogFragment.dismissInternal(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                dismissDialogFragment.confirmAction.invoke();
                dismissDialogFragment.dismissInternal(false, false);
                return;
        }
    }
}
