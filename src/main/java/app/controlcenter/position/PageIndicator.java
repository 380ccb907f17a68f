/*
 * Row of page dots built from drawable ids, one per page. The current page is drawn fully opaque
 * at 1.5x scale and the others at half alpha and normal scale. The dots are rebuilt whenever the
 * image list or the page count changes. fadeOut hides the whole row with an animation that clears
 * animating when it ends. speed is stored but not read here.
 */
package app.controlcenter.position;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import helpers.ContextHelper;

import java.util.List;

public final class PageIndicator extends LinearLayout {

    public List indicatorImages;
    public int pageCount;
    public float speed;
    public int currentPage;
    public boolean shown;
    public boolean animating;

    public PageIndicator(Context context) {
        super(context);
    }

    public final void rebuildDots() {
        removeAllViews();
        // Nothing is built until the list size matches pageCount, so count and images can be set
        // in either order and the second setter builds the dots.
        if (this.indicatorImages == null || this.indicatorImages.size() != this.pageCount) {
            return;
        }
        Context ctx = getContext();

        for (int i = 0; i < this.pageCount; ++i) {
            int screenWidth = ContextHelper.screenWidth(ctx);
            ImageView iv = new ImageView(ctx);
            iv.setImageResource((Integer) this.indicatorImages.get(i));
            // Padding is screenWidth / 40 on the sides and screenWidth / 25 on top and bottom, for
            // example 27 px and 43 px on a 1080 px screen.
            iv.setPadding(screenWidth / 40, screenWidth / 25, screenWidth / 40, screenWidth / 25);
            iv.setAlpha(0.5f);
            iv.setScaleX(1.0f);
            iv.setScaleY(1.0f);
            addView(iv);
        }

        // first page pre-highlighted
        if (this.pageCount > 0) {
            ImageView firstDot = (ImageView) getChildAt(0);
            firstDot.setAlpha(1f);
            firstDot.setScaleX(1.5f);
            firstDot.setScaleY(1.5f);
        }
    }

    public final void fadeOut() {
        this.shown = false;
        this.animating = true;
        // shown and animating are set before the 250 ms fade and shrink to 0.8, and the end action
        // resets animating.
        this.animate().alpha(0.0F).scaleX(0.8F).scaleY(0.8F).setDuration(250).withEndAction(new ClearAnimatingRunnable(this, 1)).start();
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;

        // Expects one child per page, so call it only after rebuildDots has built the dots. A page
        // outside 0..pageCount-1 leaves every dot dimmed.
        for (int i = 0; i < this.pageCount; ++i) {
            ImageView iv = (ImageView) getChildAt(i);
            if (i == this.currentPage) {
                iv.setAlpha(1f);
                iv.setScaleX(1.5f);
                iv.setScaleY(1.5f);
            } else {
                iv.setAlpha(0.5f);
                iv.setScaleX(1f);
                iv.setScaleY(1f);
            }
        }
    }

    public void setIndicatorImages(List<Integer> images) {
        this.indicatorImages = images;
        rebuildDots();
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        this.rebuildDots();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
