package app.pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose page transformer is given through fields: populate() hands pageTransformer,
 * the drawing order (2: reverse) and the layer type to the pager.
 */
public class PagerLayout extends ViewPager {
    public ViewPager.PageTransformer pageTransformer;
    public int drawingOrder;
    public int transformerLayerType;

    public PagerLayout(Context context) {
        super(context);
    }

    public void populate() {
        setPageTransformer(drawingOrder == 2, pageTransformer, transformerLayerType);
    }
}
