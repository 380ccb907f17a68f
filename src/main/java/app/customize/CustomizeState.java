package app.customize;

import android.content.Context;

import app.functional.BiMapper;

/** The customize screen's add button: onAdd runs on a click while addEnabled is true. */
public class CustomizeState {
    public final Context activity;
    public final BiMapper onAdd;
    public boolean addEnabled;

    public CustomizeState(Context activity, BiMapper onAdd) {
        this.activity = activity;
        this.onAdd = onAdd;
    }
}
