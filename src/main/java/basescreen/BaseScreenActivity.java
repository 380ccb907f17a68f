package basescreen;

import app.control.BaseActivity;

/** A screen of the app's own flow: Back closes it unless the screen says otherwise. */
public abstract class BaseScreenActivity extends BaseActivity {
    @Override
    public void initViews() {
        finish();
    }
}
