/*
 * Subclass of BaseLoadCallback that adds nothing, used as the callback parameter type of
 * AdManagerAdLoader.load.
 */
package app.ads.admanager;

import adsdk.BaseLoadCallback;

public abstract class AdManagerFullScreenCallback extends BaseLoadCallback {
}
