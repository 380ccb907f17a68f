/*
 * Copies one text field of a NativeAdData into a TextView: selector 0 is the title, 1 the
 * description, 2 the button text, and anything else the caption.
 */
package com.ixrerex.ads.nativead;

import android.widget.TextView;

import model.NativeAdData;

import java.util.function.Consumer;

/** Consumer gán text của NativeAdData vào TextView theo selector. */
public final class NativeTextBinder implements Consumer<Object> {
    public final int selector;
    public final NativeAdData adData;

    public NativeTextBinder(NativeAdData adData, int selector) {
        this.selector = selector;
        this.adData = adData;
    }
    @Override public void accept(Object o) {
        int sel = selector;
        NativeAdData ad = adData;
        // Only the text is set; visibility is never changed here, whatever the field holds.
        TextView v = (TextView) o;
        switch (sel) {
            case 0:
                v.setText(ad.getTitle());
                break;
            case 1:
                v.setText(ad.getDescription());
                break;
            case 2:
                v.setText(ad.getButtonText());
                break;
            default:
                v.setText(ad.getCaption());
                break;
        }
    }
}
