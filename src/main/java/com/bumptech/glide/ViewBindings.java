package com.bumptech.glide;

import android.view.View;

/** View lookup for hand-written view bindings; hands on to e_2.x. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return e_2.x(root, id);
    }
}
