/*
 * Consumer that appends each accepted view to a shared list; kind 0 expects a CardView and any
 * other kind a TextView, and a mismatched view throws ClassCastException before add, leaving the
 * list unchanged.
 */
package com.ixrerex.ads.nativead;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;
import java.util.function.Consumer;

public final class ViewCollector implements Consumer {
    public final int kind;
    public final List views;

    public ViewCollector(int i, List list) {
        this.kind = i;
        this.views = list;
    }

    @Override
    public final void accept(Object view) {
        int i = this.kind;
        List list = this.views;
        switch (i) {
            case 0:
                list.add((CardView) view);
                return;
            case 1:
                list.add((TextView) view);
                return;
            case 2:
                list.add((TextView) view);
                return;
            default:
                list.add((TextView) view);
        }
    }
}
