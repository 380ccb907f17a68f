/*
 * Holds the views of the two-choice background preview: a card for the image option and one for
 * the transparent option, each with its view group, label and check mark. The fields stay null
 * until something assigns them.
 */
package layouts;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The two-choice preview (image or transparent) included in the background screen. */
public final class LayoutParts {
    public ConstraintLayout root;
    public CardView cardTransparent;
    public CardView cardImage;
    public ImageView imageBackground;
    public ImageView checkImage;
    public TextView textImage;
    public TextView textTransparent;
    public ImageView checkTransparent;
    public ConstraintLayout viewImage;
    public ConstraintLayout viewTransparent;
}
