/*
 * Click listener that branches on an integer action code fixed at construction.
 */
package app.nativead;

import android.view.View;

import app.language.BaseLanguageActivity;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageStartedActivity;
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity;

public final class NativeClickAction implements View.OnClickListener {

    public final int action;

    public NativeClickAction(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 1 to 4 each read one constant into a local variable. Any other code, such as the 0
        // passed by NativeViewAttacher, takes the default branch.
        switch (action) {
            case 1:
                int screenFlag = BaseLanguageActivity.INITIAL_STATE;
                break;
            case 2:
                int introFlag = 0; // this app has no intro screen
                break;
            case 3:
                int firstPage = StartedActivity.FIRST_PAGE;
                break;
            case 4:
                int defaultValue = LanguageStartedActivity.DEFAULT_VALUE;
                break;
            default:
                break;
        }
    }
}
