package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog that, once shown, hands out its title and message views. */
public final class AppDialog extends AlertDialog {
    public final DialogViews views = new DialogViews();

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        super.show();
        views.titleView = findViewById(androidx.appcompat.R.id.alertTitle);
        views.messageView = findViewById(android.R.id.message);
    }
}
