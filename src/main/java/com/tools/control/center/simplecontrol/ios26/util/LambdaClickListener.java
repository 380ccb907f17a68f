/*
 * Adapts a stored action object to a click listener, choosing how to call it from its runtime type
 * and the kind flag.
 */
package com.tools.control.center.simplecontrol.ios26.util;

import android.view.View;

import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click listener that runs a deferred action (kind 1: takes no argument; 0: takes the view). */
public final class LambdaClickListener implements View.OnClickListener {
    public final Object action;
    public final int kind;

    public LambdaClickListener(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 with a Function1 passes the clicked view. Otherwise an Action or Function0 runs
        // without it, and any other object makes the click do nothing.
        if (kind == 0 && action instanceof Function1) {
            ((Function1) action).invoke(view);
        } else if (action instanceof Action) {
            ((Action) action).run();
        } else if (action instanceof Function0) {
            ((Function0) action).invoke();
        }
    }
}
