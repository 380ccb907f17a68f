/*
 * Performs one of three closing actions on the object it is given, picked by switching_field:
 * dismiss it as a Dialog through ContextHelper, call onComplete on it as a Callback, or report
 * false to it as a ShowCallback.
 */
package ads.resume;

import android.app.Dialog;

import helpers.ContextHelper;

import callback.Callback;

import callback.ShowCallback;

import java.util.function.Consumer;

public final class DialogOrCallbackConsumer implements Consumer {
    public final int switching_field;

    public DialogOrCallbackConsumer(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final void accept(Object obj) {
        // switching_field selects whether obj is a dialog, a callback or a show callback
        switch (switching_field) {
            // Values 0 to 2 dismiss a dialog; 3 to 6 and 9 complete a callback; 7, 8 and any other
            // value report false. An object of the wrong type for the value throws
            // ClassCastException.
            case 0:
                ContextHelper.dismissDialog((Dialog) obj);
                break;
            case 1:
                ContextHelper.dismissDialog((Dialog) obj);
                break;
            case 2:
                ContextHelper.dismissDialog((Dialog) obj);
                break;
            case 3:
                ((Callback) obj).onComplete();
                break;
            case 4:
                ((Callback) obj).onComplete();
                break;
            case 5:
                ((Callback) obj).onComplete();
                break;
            case 6:
                ((Callback) obj).onComplete();
                break;
            case 7:
                ((ShowCallback) obj).onResult(false);
                break;
            case 8:
                ((ShowCallback) obj).onResult(false);
                break;
            case 9:
                ((Callback) obj).onComplete();
                break;
            default:
                ((ShowCallback) obj).onResult(false);
                break;
        }
    }
}
