/*
 * Receives the Audience Network SDK's initialization result, records whether it succeeded and
 * clears the in-progress flag, then tells every queued PendingInitCallback of success or of
 * failure with the SDK's message.
 */
package ads;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;

public final class AdInitializer implements AudienceNetworkAds.InitListener {
    public static AdInitializer instance;
    public final ArrayList<PendingInitCallback> pendingListeners = new ArrayList<>();
    public boolean isInitSucceeded = false;
    public boolean isInitializing = false;

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        isInitializing = false;
        isInitSucceeded = initResult.isSuccess();

        for (PendingInitCallback listener : pendingListeners) {
            if (initResult.isSuccess()) {
                listener.callback.onInitializationSucceeded();
            } else {
                listener.callback.onInitializationFailed(initResult.getMessage());
            }
        }
        // Emptying the queue keeps a repeated result from notifying the same callbacks twice.
        pendingListeners.clear();
    }
}
