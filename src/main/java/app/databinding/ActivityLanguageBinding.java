/*
 * Holds the language screen's views. The constructor sets each one once and none is reassigned, so
 * screen code reaches each view through a field instead of looking it up.
 */
package app.databinding;

import android.view.View;

/** Views of the language screen (layout activity_language). */
public final class ActivityLanguageBinding {
    public final View root;
    public final View adContainerBottom;
    public final View backScreen;
    public final View btnDoneBottom;
    public final View cardView;
    public final View doneBtn;
    public final View title;
    public final View languageList;
    public final View loadingView;
    /**
     * Stored exactly as passed; nothing in this class reads it.
     */
    public final int layoutType;

    /**
     * Arguments are taken in field order. Since eight of them are plain Views, a swapped pair
     * still compiles but binds the wrong views.
     */
    public ActivityLanguageBinding(View root, View adContainerBottom, View backScreen, View btnDoneBottom, View cardView,
            View doneBtn, View title, View languageList, View loadingView, int layoutType) {
        this.root = root;
        this.adContainerBottom = adContainerBottom;
        this.backScreen = backScreen;
        this.btnDoneBottom = btnDoneBottom;
        this.cardView = cardView;
        this.doneBtn = doneBtn;
        this.title = title;
        this.languageList = languageList;
        this.loadingView = loadingView;
        this.layoutType = layoutType;
    }
}
