// Stand-in for uCrop's GestureCropImageView (the crop library is not served): an ImageView whose
// picture is moved and zoomed through its image matrix, with the members PanelGestureListener uses.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    public Runnable M;
    public float maxScale = 10.0f;
    public float doubleTapScaleSteps = 5.0f;
    public final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        imageMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getDoubleTapTargetScale() {
        return getCurrentScale() * (float) Math.pow(maxScale, 1.0f / doubleTapScaleSteps);
    }

    /** Moves the picture by dx, dy. */
    public void b(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /** Zooms the picture to scale around (x, y). */
    public void zoomTo(float scale, float x, float y) {
        float factor = scale / getCurrentScale();
        imageMatrix.postScale(factor, factor, x, y);
        setImageMatrix(imageMatrix);
    }
}
