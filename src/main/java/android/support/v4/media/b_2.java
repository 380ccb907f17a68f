package android.support.v4.media;

import android.view.View;

/** Views of the start pages screen (layout activity_started), in the order StartedActivity passes them. */
public final class b_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int kind;

    public b_2(View root, View b, View c, View d, View e, View f, View g, View h, int kind) {
        this.a = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.kind = kind;
    }
}
