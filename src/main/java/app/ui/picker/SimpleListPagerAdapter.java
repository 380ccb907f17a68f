package app.ui.picker;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

import M0.a_2;

public final class SimpleListPagerAdapter extends a_2 {
    public final List items;

    /**
     * Keeps the caller's list object itself, so later changes to it show through.
     */
    public SimpleListPagerAdapter(ArrayList arrayList) {
        new DataSetObservable();
        this.items = arrayList;
    }
}
