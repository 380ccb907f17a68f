package tasks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrerex.ads.nativead.NativeAdHelper;

/**
 * Loads one ad image on a worker thread and shows it on the main thread, unless the slot has moved
 * on to a newer ad (session). A media image is also cached in the helper for the same uri; a
 * fallback image that fails leaves the fallback drawable.
 */
public final class ImageLoadTask implements Runnable {
    private final NativeAdHelper helper;
    private final Object source;
    private final int session;
    private final ImageView imageView;
    private final Integer fallbackDrawable;
    private final int type;

    public ImageLoadTask(NativeAdHelper helper, Uri uri, int session, ImageView imageView, int type) {
        this(helper, uri, session, imageView, null, type);
    }

    public ImageLoadTask(NativeAdHelper helper, String image, ImageView imageView, Integer fallbackDrawable, int type) {
        this(helper, image, helper.session, imageView, fallbackDrawable, type);
    }

    private ImageLoadTask(NativeAdHelper helper, Object source, int session, ImageView imageView, Integer fallbackDrawable, int type) {
        this.helper = helper;
        this.source = source;
        this.session = session;
        this.imageView = imageView;
        this.fallbackDrawable = fallbackDrawable;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Glide.with(imageView.getContext()).asBitmap().load(source).submit().get();
            helper.postToHandler(session, () -> {
                if (source instanceof Uri) {
                    helper.uri = (Uri) source;
                    helper.bitmap = bitmap;
                }
                imageView.setImageBitmap(bitmap);
            });
        } catch (Exception e) {
            Log.w("NativeHelper", "image " + type + ": " + source, e);
            if (fallbackDrawable != null) {
                helper.postToHandler(session, () -> imageView.setImageResource(fallbackDrawable));
            }
        }
    }
}
