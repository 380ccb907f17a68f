// Stand-in for Google Mobile Ads' AdRequest: the targeting of one load (network extras by adapter).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final Map<String, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Bundle getNetworkExtrasBundle(String adapterClassName) {
        return networkExtras.get(adapterClassName);
    }

    public static class Builder {
        final Map<String, Bundle> networkExtras = new HashMap<>();

        /**
         * Extras are keyed by the adapter's class name here, where Google Mobile Ads takes the
         * adapter's Class.
         */
        public Builder addNetworkExtrasBundle(String adapterClassName, Bundle extras) {
            networkExtras.put(adapterClassName, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
