/*
 * Performs one single action on the accepted object, picked by the code given to the constructor;
 * BannerAdListener uses it with Optional.ifPresent. The action reports a result to a ShowCallback,
 * dismisses a Dialog, runs a Runnable, changes a view's visibility or margins, or signals
 * completion to an AdLoadListener. The object must have the type the code expects, or the cast
 * throws ClassCastException.
 */
package com.ixrerex.ads.banner;

import listeners.AdLoadListener;
import callback.ShowCallback;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import helpers.ContextHelper;

import com.google.android.gms.ads.nativead.MediaView;

import java.util.function.Consumer;

public final class ViewActionConsumer implements Consumer {
    public final int type;

    /**
     * Codes 0 to 28 each have their own case; any other value falls through to dialog dismissal.
     */
    public ViewActionConsumer(int type) {
        this.type = type;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            // Codes 0, 1 and 3 report false and code 2 reports true; BannerAdListener uses 3 after
            // a failed load and 2 after an impression.
            case 0:
                ((ShowCallback) obj).onResult(false);
                break;
            case 1:
                ((ShowCallback) obj).onResult(false);
                break;
            case 2:
                ((ShowCallback) obj).onResult(true);
                break;
            case 3:
                ((ShowCallback) obj).onResult(false);
                break;
            case 4:
                // Same dismissal as the default branch, through ContextHelper.
                ContextHelper.dismissDialog((Dialog) obj);
                break;
            // Codes 5, 6, 7, 17 and 23 each run the given Runnable on the calling thread.
            case 5:
                ((Runnable) obj).run();
                break;
            case 6:
                ((Runnable) obj).run();
                break;
            case 7:
                ((Runnable) obj).run();
                break;
            // Visibility values are the View constants: 8 is GONE, 4 is INVISIBLE and 0 is
            // VISIBLE.
            case 8:
                ((View) obj).setVisibility(8);
                break;
            case 9:
                View view = (View) obj;
                // The margin is zeroed only when the layout params support margins; other params
                // leave the view unchanged, and no requestLayout call is made here.
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(0);
                }
                break;
            case 10:
                View view2 = (View) obj;
                if (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) view2.getLayoutParams()).setMarginEnd(0);
                }
                break;
            case 11:
                ((TextView) obj).setVisibility(4);
                break;
            case 12:
                ((View) obj).setVisibility(0);
                break;
            case 13:
                ((View) obj).setVisibility(8);
                break;
            case 14:
                ((ImageView) obj).setVisibility(0);
                break;
            case 15:
                ((MediaView) obj).setVisibility(8);
                break;
            case 16:
                ((ImageView) obj).setVisibility(0);
                break;
            case 17:
                ((Runnable) obj).run();
                break;
            // Codes 18 to 22 and 24 to 28 all call onComplete on the listener.
            case 18:
                ((AdLoadListener) obj).onComplete();
                break;
            case 19:
                ((AdLoadListener) obj).onComplete();
                break;
            case 20:
                ((AdLoadListener) obj).onComplete();
                break;
            case 21:
                ((AdLoadListener) obj).onComplete();
                break;
            case 22:
                ((AdLoadListener) obj).onComplete();
                break;
            case 23:
                ((Runnable) obj).run();
                break;
            case 24:
                ((AdLoadListener) obj).onComplete();
                break;
            case 25:
                ((AdLoadListener) obj).onComplete();
                break;
            case 26:
                ((AdLoadListener) obj).onComplete();
                break;
            case 27:
                ((AdLoadListener) obj).onComplete();
                break;
            case 28:
                ((AdLoadListener) obj).onComplete();
                break;
            // Any code outside 0 to 28 treats the object as a Dialog.
            default:
                ContextHelper.dismissDialog((Dialog) obj);
                break;
        }
    }
}
