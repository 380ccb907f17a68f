// Stand-in for the Facebook SDK's AccessTokenAppIdPair (not served).
package com.facebook.appevents;

import java.util.Objects;

/** The app id and access token that app events are logged under. */
public final class AccessTokenAppIdPair {
    public final String accessToken;
    public final String applicationId;

    public AccessTokenAppIdPair(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) {
            return false;
        }
        AccessTokenAppIdPair that = (AccessTokenAppIdPair) o;
        return Objects.equals(accessToken, that.accessToken) && Objects.equals(applicationId, that.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
