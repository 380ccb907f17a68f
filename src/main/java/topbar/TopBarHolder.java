package topbar;

import android.view.View;

/** Holds a screen's top bar and its title view. */
public class TopBarHolder {
    public final View topBar;
    public final View topBarTitle;

    public TopBarHolder(View topBar, View topBarTitle) {
        this.topBar = topBar;
        this.topBarTitle = topBarTitle;
    }
}
