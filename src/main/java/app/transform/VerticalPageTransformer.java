package app.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Turns the pager's sideways paging into vertical paging: each page slides up or down instead. */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1.0f || position > 1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        page.setAlpha(1.0f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
