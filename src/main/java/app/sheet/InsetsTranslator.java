/*
 * Keeps a view translated vertically in step with a running window-insets animation, using
 * lastOffset as the starting offset.
 */
package app.sheet;

import anim.AnimMath;

import insets.InsetsAnimationEntry;
import insets.InsetsSnapshot;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public final class InsetsTranslator {
    public WindowInsets insets;
    public int initialTop;
    public int lastOffset;
    public final int[] location = new int[2];
    public final View view;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    // Moves the view along with the first running animation whose type mask has bit 8 set.
    public final void applyWindowInsets(InsetsSnapshot ignored, List params) {
        // Only the first matching entry is used, because the method returns as soon as one is
        // found; if none matches, the translation is left as it was.
        for (InsetsAnimationEntry param : (List<InsetsAnimationEntry>) params) {
            if ((param.impl.typeMask() & 8) != 0) {
                int rounded = lastOffset;
                // AnimMath.lerp receives the animation's current fraction, lastOffset and 0, so
                // the offset is recomputed on every animation frame.
                float lerp = AnimMath.lerp(param.impl.fraction(), rounded, 0);
                view.setTranslationY(lerp);
                return;
            }
        }
    }
}
