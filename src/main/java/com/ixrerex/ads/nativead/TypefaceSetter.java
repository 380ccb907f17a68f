/*
 * Applies each typeface it receives to the captured TextView, whatever the type value.
 */
package com.ixrerex.ads.nativead;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.function.Consumer;

public final class TypefaceSetter implements Consumer<Typeface> {
    public final int type;
    public final TextView view;

    public TypefaceSetter(TextView v, int type) {
        this.type = type;
        this.view = v;
    }

    @Override
    public void accept(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
