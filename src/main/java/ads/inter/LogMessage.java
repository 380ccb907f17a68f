/*
 * Builds debug text about an InterLoadManager's screen lists, reading them when getMessage is
 * called rather than when the object is made. Variant 0 serves shouldShowNativeFull, and variants
 * 1 to 3 match ConfigApplier's three targets.
 */
package ads.inter;

import app.ads2.MessageProvider;

public final class LogMessage implements MessageProvider {
    public final int variant;
    public final InterLoadManager manager;

    public LogMessage(InterLoadManager interLoadManager, int i) {
        this.variant = i;
        this.manager = interLoadManager;
    }

    @Override
    public final String getMessage() {
        switch (this.variant) {
            case 0:
                return "showNativeFullAfter: " + this.manager.screen + " " + this.manager.screens;
            case 1:
                return "updateConfig: replace " + this.manager.replaceScreens;
            case 2:
                return "updateConfig: after prefixes " + this.manager.afterPrefixes;
            default:
                return "updateConfig: after screens " + this.manager.screens;
        }
    }
}
