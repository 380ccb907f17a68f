/*
 * Immutable value pairing an SDK name with a millisecond count, returned wherever an
 * SdkHeartBeatResult is expected. Equality and hashing use both fields, so two records match only
 * when the name and millis are equal.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

public final class SdkHeartBeatRecord extends SdkHeartBeatResult {
    public final long millis;
    public final String sdkName;

    public SdkHeartBeatRecord(String str, long j) {
        // A null name is rejected at construction, so equals, hashCode and toString never see a
        // null sdkName.
        if (str != null) {
            this.sdkName = str;
            this.millis = j;
            return;
        }
        throw new NullPointerException("Null sdkName");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any SdkHeartBeatResult, not only this class, and compares it through the
        // getters.
        if (!(obj instanceof SdkHeartBeatResult)) {
            return false;
        }
        SdkHeartBeatResult sdkHeartBeatResult = (SdkHeartBeatResult) obj;
        return this.sdkName.equals(sdkHeartBeatResult.getSdkName()) && this.millis == sdkHeartBeatResult.getMillis();
    }

    @Override
    public long getMillis() {
        return this.millis;
    }

    @Override
    public String getSdkName() {
        return this.sdkName;
    }

    @Override
    public int hashCode() {
        String str = this.sdkName;
        long j = this.millis;
        // The long is folded into an int by XORing its high and low halves; for example millis 1
        // folds to 1, so the result is ((nameHash ^ 1000003) * 1000003) ^ 1.
        return ((str.hashCode() ^ 1000003) * 1000003) ^ ((int) ((j >>> 32) ^ j));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SdkHeartBeatResult{sdkName=").append(this.sdkName).append(", millis=");
        builder.append(this.millis);
        builder.append("}");
        return builder.toString();
    }
}
