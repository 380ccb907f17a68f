/*
 * Banner format whose ratio and optional view id are chosen by the caller, so unlike the singleton
 * formats it is compared by value. equals and hashCode use both fields, with a null view id
 * hashing to 0.
 */
package ads.format;

import app.util.Checks;

public final class BannerFormat implements AdFormat {

    public final Integer viewId;

    public final float adsRatio;

    public BannerFormat(float adsRatio, Integer viewId) {
        this.adsRatio = adsRatio;
        this.viewId = viewId;
    }

    @Override
    public final float getRatio() {
        return adsRatio;
    }

    @Override
    public final String getName() {
        return "banner";
    }

    @Override
    public final Integer getViewId() {
        return viewId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BannerFormat)) {
                return false;
            }

            BannerFormat that = (BannerFormat)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // Float.hashCode.
            if (Float.compare(this.adsRatio, that.adsRatio) != 0) {
                return false;
            }

            if (!Checks.areEqual(this.viewId, that.viewId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int ratioHash = Float.hashCode(this.adsRatio);
        Integer id = this.viewId;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }

        // Example: a null view id makes the hash 31 times the ratio's hash.
        return ratioHash * 31 + idHash;
    }

    @Override
    public final String toString() {
        float ratio = this.adsRatio;
        Integer id = this.viewId;
        return "Banner(adsRatio=" + ratio + ", viewId=" + id + ")";
    }
}
