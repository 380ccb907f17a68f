package app.language;

/** Told by the adapter when the user picks a row; the pick is kept by the adapter until Done. */
public final class SelectionCallback {
    public final BaseLanguageActivity activity;
    public LanguageItem lastPicked;

    public SelectionCallback(BaseLanguageActivity activity) {
        this.activity = activity;
    }

    public void onSelected(LanguageItem item) {
        this.lastPicked = item;
    }
}
