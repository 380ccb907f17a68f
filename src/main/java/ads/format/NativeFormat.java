/*
 * Native ad format whose ratio and optional view id are chosen by the caller, so it is compared by
 * value. equals and hashCode both use the ratio and the view id, with a null view id hashing to 0.
 */
package ads.format;

import app.util.Checks;

public final class NativeFormat implements AdFormat {

    public final Integer viewId;

    public final float adsRatio;

    public NativeFormat(float adsRatio, Integer viewId) {
        this.viewId = viewId;
        this.adsRatio = adsRatio;
    }

    @Override
    public final float getRatio() {
        return adsRatio;
    }

    @Override
    public final String getName() {
        return "native";
    }

    @Override
    public final Integer getViewId() {
        return viewId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NativeFormat)) {
                return false;
            }

            NativeFormat that = (NativeFormat)other;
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

        // Example: with a null view id, the hash is 31 times the ratio's hash.
        return ratioHash * 31 + idHash;
    }

    @Override
    public final String toString() {
        float ratio = this.adsRatio;
        Integer id = this.viewId;
        return "Native(adsRatio=" + ratio + ", viewId=" + id + ")";
    }
}
