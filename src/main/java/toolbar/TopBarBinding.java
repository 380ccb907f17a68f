package toolbar;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The top bar included in the controller screen: an action word, a back button and a title. */
public final class TopBarBinding {
    public final ConstraintLayout root;
    public final TextView addControlTitle;
    public final AppCompatImageView backButton;
    public final TextView title;

    public TopBarBinding(ConstraintLayout root, TextView addControlTitle, AppCompatImageView backButton, TextView title) {
        this.root = root;
        this.addControlTitle = addControlTitle;
        this.backButton = backButton;
        this.title = title;
    }
}
