/*
 * Horizontal slider that draws its own track, fill and thumb and turns touch positions into a
 * value from 0 to maxProgress. mode picks the look: 0 has no inset and a small thumb that grows
 * while dragging. 1 and 2 inset the track and draw a shadowed white or colored thumb, and 2 also
 * replaces the gray track and fill with a gradient. During a drag, outside setCurrentProgress
 * calls are ignored. On release the value is written to stored preferences through the
 * DrawerSeekBar listener and its PositionPanel, and the drawer's id selects which setting is
 * written.
 */
package app.controlcenter.position;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.tools.control.center.simplecontrol.ios26.controlcenter.custom.CustomScrollView;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.storage.Analytics;
import helpers.ContextHelper;
import app.math.MathUtils;
import com.tools.control.center.simplecontrol.ios26.R;

public final class SeekBarView extends View {

    public final Context context;
    public final Paint paint;
    public LinearGradient gradient;
    public int seekBarColor;
    public boolean dragging;
    public long currentProgress;
    public SeekChangeListener seekListener;
    public long maxProgress;
    public int mode = 0;

    public CustomScrollView scrollView;

    public SeekBarView(Context context) {
        super(context);
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);

        this.maxProgress = 100;
        this.currentProgress = 50;
    }


    public long getCurrentProgress() {
        return this.currentProgress;
    }

    public long getMaxProgress() {
        return this.maxProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Context ctx = this.context;
        if (ctx == null) return;

        boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
        int screenWidth = ContextHelper.screenWidth(ctx);
        // On tablets every size is computed from half the screen width.
        if (isTablet) screenWidth /= 2;

        // On a 1080 px screen, thumbRadius is 33.48 when mode is not 0, and barHeight is 11.88.
        float thumbRadius = (mode != 0) ? (screenWidth * 3.1f / 100.0f) : 0f;
        float barHeight = screenWidth * 1.1f / 100.0f;
        Paint p = this.paint;

        // Clears the shadow that the previous draw's thumb left on the shared paint, so the track
        // is drawn without it.
        p.clearShadowLayer();

        if (mode != 2) {
            p.setColor(Color.parseColor("#33787880"));
        } else {
            if (this.gradient == null) {
                // Built lazily from the width at first draw, fading from transparent to
                // seekBarColor; setSeekBarColor rebuilds it.
                this.gradient = new LinearGradient(0, 0, this.getWidth(), 0, 0, this.seekBarColor, Shader.TileMode.CLAMP);
            }
            p.setShader(this.gradient);

        }

        float left = thumbRadius;
        canvas.drawRoundRect(left, (this.getHeight() - barHeight) / 2f,
                this.getWidth() - left, (this.getHeight() + barHeight) / 2f,
                barHeight, barHeight, p);

        // Removes the gradient so the fill and thumb use plain colors.
        p.setShader(null);

        p.setColor(Color.parseColor("#4C4BC3"));
        // The value's position in pixels, clamped between twice thumbRadius and the inset right
        // end; in mode 0 thumbRadius is 0, so the lower limit is 0.
        float progressX = (float) this.getWidth() * currentProgress / maxProgress;
        if (progressX < thumbRadius * 2) progressX = thumbRadius * 2;
        else if (progressX > this.getWidth() - left) progressX = this.getWidth() - left;

        if (mode != 2) {
            // The fill stops half an inset short of progressX.
            canvas.drawRoundRect(left, (this.getHeight() - barHeight) / 2f,
                    progressX - left / 2f, (this.getHeight() + barHeight) / 2f,
                    barHeight, barHeight, p);
        }

        // From here on barHeight holds the thumb size used for the final circle.
        if (mode == 0) {
            // The thumb radius is barHeight / 1.5, which is 7.92 px normally. While dragging,
            // barHeight becomes 3.1% of the full screen width (not halved on tablets), which gives
            // 22.32 px on a 1080 px screen.
            if (this.dragging) barHeight = (float) (ContextHelper.screenWidth(this.getContext()) * 3.1f / 100.0f);
            if (progressX < barHeight) {
                // Near the left edge the thumb is moved to barHeight so it is not clipped.
                progressX = barHeight;
            } else if (progressX > this.getWidth() - barHeight) {
                progressX = this.getWidth() - barHeight;
            }
        } else {
            p.setColor(mode == 1 ? Color.WHITE : this.seekBarColor);
            // With the 1080 px figures, shadowRadius is 23.76, barHeight becomes 57.24 and the
            // thumb radius is 38.16. The right clamp keeps both the thumb and its shadow inside
            // the width.
            float shadowRadius = barHeight * 2;
            p.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#30000000"));
            barHeight = left + shadowRadius;
            if (progressX >= barHeight && progressX > this.getWidth() - barHeight - shadowRadius)
                progressX = this.getWidth() - barHeight - shadowRadius;
        }

        canvas.drawCircle(progressX, (float) this.getHeight() / 2.0f,
                barHeight / 1.5f, p);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN only disables the scroll view's touch flag; dragging starts with the first
        // move or with the release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollView != null) {
                    // The scroll view's touch flag is false while pressed and true again on
                    // release or cancel.
                    this.scrollView.setTouchDis(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollView != null) {
                    this.scrollView.setTouchDis(true);
                }
                this.dragging = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (scrollView != null) {
                    this.scrollView.setTouchDis(true);
                }
            // ACTION_UP has no break and falls into this case, so the release point also updates
            // the value.
            case MotionEvent.ACTION_MOVE:
                if (!this.dragging)
                    this.dragging = true;
                // Uses x as a share of the width: x 150 on a 300 px bar with maxProgress 100 gives
                // 50, and touches outside the view clamp to 0 or maxProgress.
                currentProgress = (int) (event.getX() * this.maxProgress / this.getWidth());
                if (currentProgress < 0) {
                    currentProgress = 0;
                } else if (currentProgress > this.maxProgress) {
                    currentProgress = this.maxProgress;
                }
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (this.seekListener != null) {
                        // Requires the listener to be a DrawerSeekBar and its controller a
                        // PositionPanel; other types throw ClassCastException.
                        DrawerSeekBar drawer = (DrawerSeekBar) this.seekListener;
                        if (drawer.controller != null) {
                            int seek = (int) drawer.seekBar.getCurrentProgress();
                            PositionPanel svc = (PositionPanel) drawer.controller;
                            int screenWidth = ContextHelper.screenWidth(drawer.getContext());
                            // Lower limits for width and height, which are 43 px and 15 px on a
                            // 1080 px screen.
                            int minW = screenWidth / 25;
                            int minH = screenWidth / 70;
                            Context ctx = svc.getContext();
                            if (drawer.getId() == R.string.opacity) {
                                // Turns a percent into an 8-bit alpha: 50 gives 128, and 100 gives
                                // 256, which is clamped to 255.
                                int opacity = seek * 256 / 100;
                                if (opacity < 0) {
                                    opacity = 0;
                                } else if (opacity > 255) {
                                    opacity = 255;
                                }
                                AppPrefs.prefs(svc.getContext()).edit().putInt("alpha_notification", opacity).apply();
                                // Keeps the notification color's red, green and blue channels and
                                // replaces only its alpha.
                                svc.notificationColor = Color.argb(opacity, Color.red(svc.notificationColor), Color.green(svc.notificationColor), Color.blue(svc.notificationColor));
                                svc.saveColor();
                                Analytics.logEvent(ctx, "swipe", "swipe_scale_alpha", "drawer_position_scr");
                            } else if (drawer.getId() == R.string.size) {
                                int maxH = screenWidth * 6 / 100;
                                int height = MathUtils.scaleValue(seek, maxH, 100, minH);
                                // The height is kept between minH and minH + maxH, for example
                                // 15..79 px on a 1080 px screen.
                                if (height < minH) {
                                    height = minH;
                                } else if (height > minH + maxH) {
                                    height = minH + maxH;
                                }
                                AppPrefs.prefs(svc.getContext()).edit().putInt("height_notification", height).apply();
                                // Size and width changes start the service with intent code 10;
                                // vertical position uses 18.
                                ctx.startService(svc.createServiceIntent(10));
                                Analytics.logEvent(ctx, "swipe", "swipe_scale_height", "drawer_position_scr");
                            } else if (drawer.getId() == R.string.width) {

                                int maxW = screenWidth * 45 / 100;
                                int width = MathUtils.scaleValue(seek, maxW, 100, minW);
                                // The width is kept between minW and minW + maxW, for example
                                // 43..529 px on a 1080 px screen.
                                if (width < minW) {
                                    width = minW;
                                } else if (width > minW + maxW) {
                                    width = minW + maxW;
                                }
                                AppPrefs.prefs(svc.getContext()).edit().putInt("width_notification", width).apply();
                                ctx.startService(svc.createServiceIntent(10));
                                Analytics.logEvent(ctx, "swipe", "swipe_scale_width", "drawer_position_scr");
                            } else if (drawer.getId() == R.string.position_vertical) {
                                // The vertical position is stored as the raw progress value
                                // without scaling.
                                AppPrefs.prefs(ctx).edit().putInt("position_with_vertical", seek).apply();
                                ctx.startService(svc.createServiceIntent(18));

                            }


                        }
                    }
                    // Cleared on release or cancel, so setCurrentProgress ignores outside updates
                    // for the whole drag.
                    this.dragging = false;
                }
        }
        // Returns true for every action, so this view keeps receiving the rest of each gesture.
        return true;
    }

    public void setCurrentProgress(long progress) {
        // A value outside 0..maxProgress is stored as given; only touch input is clamped.
        if (!this.dragging) {
            this.currentProgress = progress;
            invalidate();
        }
    }

    public void setCustomScrollView(CustomScrollView customScrollView) {
        this.scrollView = customScrollView;
    }

    public void setMaxProgress(long max) {
        this.maxProgress = max;
        invalidate();
    }

    public void setOnSeekBarChangeListener(SeekChangeListener seekBar) {
        seekListener = seekBar;
    }


    public void setSeekBarColor(int color) {
        this.seekBarColor = color;
        // While the width is still 0, no gradient is built here; onDraw creates one on its first
        // draw if none exists.
        if (getWidth() > 0) {
            gradient = new LinearGradient(0, 0, getWidth(), 0, 0, color, Shader.TileMode.CLAMP);
        }
        invalidate();
    }


}
