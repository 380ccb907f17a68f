package app.ui;

import android.widget.TextView;

/** The text views of a shown AppDialog, for styling. */
public final class DialogViews {
    public TextView titleView;
    public TextView messageView;
}
