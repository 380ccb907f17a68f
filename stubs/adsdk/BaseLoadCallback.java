// Stand-in for Google Mobile Ads' AdLoadCallback: exactly one of these two is called per load.
package adsdk;

import P2.o_2;

public abstract class BaseLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(o_2 error) {
    }
}
