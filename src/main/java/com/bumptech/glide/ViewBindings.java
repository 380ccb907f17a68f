package com.bumptech.glide;

import android.view.View;

/** View lookup for hand-written view bindings; hands on to View.findViewById. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
