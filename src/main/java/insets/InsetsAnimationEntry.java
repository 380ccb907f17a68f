package insets;

import android.view.WindowInsetsAnimation;

/** One running insets animation; impl reads its types and progress. */
public final class InsetsAnimationEntry {
    public final Impl impl;

    public InsetsAnimationEntry(WindowInsetsAnimation animation) {
        this.impl = new Impl(animation);
    }

    /** The platform's animation: typeMask gives the inset types, fraction the eased progress. */
    public static final class Impl {
        public final WindowInsetsAnimation animation;

        public Impl(WindowInsetsAnimation animation) {
            this.animation = animation;
        }

        public int typeMask() {
            return animation.getTypeMask();
        }

        public float fraction() {
            return animation.getInterpolatedFraction();
        }
    }
}
