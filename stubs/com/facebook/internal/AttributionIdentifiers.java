// Stand-in for the Facebook SDK's AttributionIdentifiers (not served).
package com.facebook.internal;

/** The advertising ids of the device. */
public final class AttributionIdentifiers {
    public final String androidAdvertiserId;

    public AttributionIdentifiers(String androidAdvertiserId) {
        this.androidAdvertiserId = androidAdvertiserId;
    }
}
