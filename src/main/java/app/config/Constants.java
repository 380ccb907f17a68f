/*
 * Holds one shared ViewActionConsumer instance, created once when the class loads.
 */
package app.config;

import com.ixrerex.ads.banner.ViewActionConsumer;

public abstract class Constants {

    public static final ViewActionConsumer DEFAULT_CONFIG = new ViewActionConsumer(21);
}
