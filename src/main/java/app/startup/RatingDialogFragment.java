/*
 * A bottom-anchored dialog fragment showing a star rating bar, an image, a title, a subtitle and
 * two buttons. onCreateView inflates the layout and stores its views in the binding field.
 * onViewCreated then wires a rating listener and two click handlers to that binding, so it must
 * run after onCreateView. onStart sizes the window to a percentage of the screen width and lifts
 * it slightly off the bottom edge. The listener and handlers reach back into this fragment's
 * binding and dismissInternal.
 */
package app.startup;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RatingDialogBinding;
import androidx.fragment.app.DialogFragment;
import app.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class RatingDialogFragment extends DialogFragment {
    public static final int initialValue = 0;
    /**
     * Set by onCreateView. While it is null, every reader throws an uninitialized-property
     * exception.
     */
    public RatingDialogBinding binding;
    /**
     * Cached on first use in onCreateView and reused on later view creations.
     */
    public LayoutInflater layoutInflater;

    /** Closes the dialog; with allowStateLoss also after the state was saved. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, and then no window changes are made.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A color of 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            // Starts from the current attributes so only the fields set below change.
            layoutParams.copyFrom(window2 != null ? window2.getAttributes() : null);
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            // Multiplies before dividing to keep integer precision. With a resource value of 90
            // and a 1080-pixel width, 90 * 1080 / 100 gives 972 pixels.
            layoutParams.width = (getResources().getInteger(R.integer.dialog_width_percent) * widthPixels) / 100;
            // -2 is WRAP_CONTENT, so the height follows the layout.
            layoutParams.height = -2;
            layoutParams.dimAmount = 0.5f;
            // Converts 16 dp to pixels and truncates; at density 2.75 this is 44 pixels.
            layoutParams.y = (int) (16 * getResources().getDisplayMetrics().density);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParams);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // 80 is Gravity.BOTTOM, so the y offset above lifts the dialog from the bottom
                // edge.
                window4.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Relies on onCreateView having set binding first.
        RatingDialogBinding ratingDialogBinding = this.binding;
        if (ratingDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int i = 0;
        ((RatingBar) ratingDialogBinding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(this));
        RatingDialogBinding ratingDialogBinding2 = this.binding;
        if (ratingDialogBinding2 != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ratingDialogBinding2.later;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "later");
            // Kind 0 gives the later button its log-and-close action.
            AppPrefs.setClickAction(appCompatTextView, new DialogButtonClickHandler(this, i));
            RatingDialogBinding ratingDialogBinding3 = this.binding;
            if (ratingDialogBinding3 != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ratingDialogBinding3.rateNow;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "rateNow");
                // Kind 1 gives the main button the rating-based action, which reads the bar value
                // at tap time, not now.
                AppPrefs.setClickAction(appCompatTextView2, new DialogButtonClickHandler(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater layoutInflater2 = this.layoutInflater;
        if (layoutInflater2 == null) {
            // Obtained from the fragment rather than from the inflater argument, and cached so
            // later calls skip this step.
            layoutInflater2 = onGetLayoutInflater((Bundle) null);
            this.layoutInflater = layoutInflater2;
        }
        // Inflated with no parent and not attached; the returned root becomes the fragment's view.
        View inflate = layoutInflater2.inflate(R.layout.dialog_rate, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception below names the first view
        // missing from the layout.
        int i = R.id.subtitle;
        AppCompatTextView appCompatTextView = inflate.findViewById(R.id.subtitle);
        if (appCompatTextView != null) {
            i = R.id.image;
            ImageView imageView = inflate.findViewById(R.id.image);
            if (imageView != null) {
                i = R.id.later;
                AppCompatTextView appCompatTextView2 = inflate.findViewById(R.id.later);
                if (appCompatTextView2 != null) {
                    i = R.id.rate_title;
                    AppCompatTextView appCompatTextView3 = inflate.findViewById(R.id.rate_title);
                    if (appCompatTextView3 != null) {
                        i = R.id.rateNow;
                        AppCompatTextView appCompatTextView4 = inflate.findViewById(R.id.rateNow);
                        if (appCompatTextView4 != null) {
                            i = R.id.ratingBar;
                            RatingBar ratingBar = inflate.findViewById(R.id.ratingBar);
                            if (ratingBar != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                RatingDialogBinding ratingDialogBinding = new RatingDialogBinding();
                                ratingDialogBinding.root = constraintLayout;
                                ratingDialogBinding.subtitle = appCompatTextView;
                                ratingDialogBinding.image = imageView;
                                ratingDialogBinding.later = appCompatTextView2;
                                ratingDialogBinding.title = appCompatTextView3;
                                ratingDialogBinding.rateNow = appCompatTextView4;
                                ratingDialogBinding.ratingBar = ratingBar;
                                this.binding = ratingDialogBinding;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first missing view; binding stays unset in that
        // case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
