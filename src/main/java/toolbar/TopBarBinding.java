package toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.control.center.simplecontrol.ios26.util.LambdaClickListener;
import com.tools.control.center.simplecontrol.ios26.util.TopBarRule;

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

    /**
     * The action word: shown with this text and action, or hidden when the rule is
     * TopBarRule.DISABLED or there is no text.
     */
    public void setAction(String text, Object action) {
        TextView view = addControlTitle;
        if (text == null || action == TopBarRule.DISABLED) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new LambdaClickListener(action, 1));
    }
}
