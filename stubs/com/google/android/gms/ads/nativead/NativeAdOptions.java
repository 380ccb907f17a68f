// Stand-in for Google Mobile Ads' NativeAdOptions: the AdChoices corner and media aspect ratio asked for.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    /**
     * Read as public fields here; Google Mobile Ads gives these values through getters.
     */
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;

    private NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.adChoicesPlacement;
        mediaAspectRatio = builder.mediaAspectRatio;
    }

    public static final class Builder {
        private int adChoicesPlacement = 1;
        private int mediaAspectRatio = 1;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
