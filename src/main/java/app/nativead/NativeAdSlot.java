package app.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import callback.ShowCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * While the full-screen native ad is shown, Back closes it once the skip control is offered, and
 * is swallowed before that. Dismissal unregisters it.
 */
public final class NativeAdSlot extends OnBackPressedCallback implements AdDismissListener {
    private final ImageView skipImage;
    private final NativeAdClickListener closer;

    public NativeAdSlot(ImageView skipImage, NativeFullscreenAd manager, Activity activity, ShowCallback listener,
                        NativeAd nativeAd, boolean reload, ViewGroup parent, boolean keepVisible) {
        super(true);
        this.skipImage = skipImage;
        this.closer = new NativeAdClickListener(manager, activity, listener, nativeAd, reload, parent, keepVisible, this);
        manager.adSlot = this;
    }

    @Override
    public void handleOnBackPressed() {
        if (skipImage.getVisibility() == View.VISIBLE) {
            closer.onClick(skipImage);
        }
    }

    @Override
    public void onDismissed() {
        setEnabled(false);
        remove();
    }
}
