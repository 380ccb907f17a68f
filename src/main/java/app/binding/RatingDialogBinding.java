package app.binding;

import android.view.View;

/** Views of the rating dialog (layout dialog_rate). */
public final class RatingDialogBinding {
    public View root;
    public View subtitle;
    public View image;
    public View later;
    public View title;
    public View rateNow;
    public View ratingBar;
}
