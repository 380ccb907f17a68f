package fragments;

import androidx.activity.OnBackPressedCallback;

import app.control.BaseActivity;

/** Back press on a screen: runs the screen's own back action (BaseActivity.initViews). */
public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity activity;
    public final int kind;

    public BackPressCallback(BaseActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.initViews();
    }
}
