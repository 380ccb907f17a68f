package app.ui;

import android.content.Context;

/** The context an auto night mode receiver registers with. */
public final class ActivityDelegate {
    public final Context context;

    public ActivityDelegate(Context context) {
        this.context = context;
    }

    /** Keys for an open menu panel; there is none here. */
    public boolean handleKeyEvent(android.view.KeyEvent event) {
        return false;
    }

    public Object getPanel(int featureId) {
        return null;
    }

    public void closePanel(Object panel, boolean doCallback) {
    }
}
