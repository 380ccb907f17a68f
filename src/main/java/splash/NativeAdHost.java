package splash;

import androidx.activity.OnBackPressedCallback;

/** Swallows Back while the splash screen loads its ads. */
public final class NativeAdHost extends OnBackPressedCallback {
    public NativeAdHost(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
