// Stand-in for Google Mobile Ads' MediaView: shows the main image of the media content it gets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
        removeAllViews();
        // Only a main image is drawn; video content, which Google Mobile Ads would play, is never
        // shown here.
        if (content != null && content.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(scaleType);
            image.setImageDrawable(content.getMainImage());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        scaleType = type;
    }
}
