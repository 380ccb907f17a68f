/*
 * Contract for a reward's type and amount, with one shared default instance.
 */
package ads.model;

import app.host.NativeAdHost;

public interface Reward {

    Reward DEFAULT = new NativeAdHost(20);

    String getType();
    int getAmount();
}
