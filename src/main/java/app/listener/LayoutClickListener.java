package app.listener;

import android.view.View;

/** A tap on a tile of the position screen. */
public interface LayoutClickListener {
    void onLayoutClick(View view);
}
