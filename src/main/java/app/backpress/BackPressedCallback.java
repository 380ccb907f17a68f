package app.backpress;

import androidx.activity.OnBackPressedCallback;

import app.language.BaseLanguageActivity;

/** Back on a language screen: the screen's own back action (onSelectionChanged). */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final BaseLanguageActivity activity;
    public final int kind;

    public BackPressedCallback(BaseLanguageActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.onSelectionChanged();
    }
}
