/*
 * Consumes Rx results for the notification service, with the behaviour chosen by kind. Kind 1
 * takes a pair of booleans and uses Glide to load one of three gradient drawables into the sound
 * panel's output icon. Every other kind treats the value as an error and shows a short "Error"
 * toast. updateToggleIcon switches the transition tile between the night and sun icons and runs
 * its transition forward or backward.
 */
package app.control2;

import android.graphics.drawable.TransitionDrawable;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.Toast;

import app.controlcenter.ControlCenterOverlay;
import app.controlcenter2.ControlCenterView;

import com.bumptech.glide.Glide;
import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import control.tile.TransitionTile;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer<Object> {
    public final int kind;
    public final NotificationService service;

    public ResultConsumer(NotificationService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * Nothing happens when the overlay or torch tile (the type-1 item tile) is absent. The icon swap and the 300 ms
     * transition always run together.
     */
    public final void updateToggleIcon(boolean toggled) {
        final NotificationService service = this.service;
        ControlCenterOverlay overlay = service.controlCenter;
        if (overlay != null) {
            TransitionTile tile = overlay.controlPanelView.transitionTile;
            if (tile != null) {
                TransitionDrawable transitionDrawable = tile.transition;
                ImageView imageView = tile.icon;

                // true shows the night icon and plays the transition forward; false shows the sun
                // icon and plays it in reverse.
                if (toggled) {
                    imageView.setImageResource(R.drawable.ic_baseline_nights_stay_24);
                    transitionDrawable.startTransition(300);
                } else {
                    imageView.setImageResource(R.drawable.ic_baseline_wb_sunny_24);
                    transitionDrawable.reverseTransition(300);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        NotificationService service = this.service;
        switch (this.kind) {
            case 1:
                Pair pair = (Pair) obj;
                // The overlay is read without a null check, so this path expects controlCenter to
                // be set.
                ControlCenterView controlView = service.controlCenter.controlPanelView;
                boolean booleanValue = ((Boolean) pair.first).booleanValue();
                boolean booleanValue2 = ((Boolean) pair.second).booleanValue();

                // The output icon exists once the sound panel has been opened.
                if (controlView.audioPanel == null) {
                    return;
                }
                ImageView imageView = controlView.audioPanel.outputIcon;
                // The same AUTOMATIC disk-cache strategy is applied to each of the three loads.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;

                // The first flag wins: (true, true) and (true, false) load gradient_3, (false,
                // true) loads gradient_4, and (false, false) loads gradient_1.
                if (booleanValue) {
                    Glide.with(imageView).load(R.drawable.gradient_3).apply(RequestOptions.diskCacheStrategyOf(cacheStrategy)).into(imageView);
                    return;
                } else if (booleanValue2) {
                    Glide.with(imageView).load(R.drawable.gradient_4).apply(RequestOptions.diskCacheStrategyOf(cacheStrategy)).into(imageView);
                    return;
                } else {
                    Glide.with(imageView).load(R.drawable.gradient_1).apply(RequestOptions.diskCacheStrategyOf(cacheStrategy)).into(imageView);
                    return;
                }
            default:
                Throwable throwable = (Throwable) obj;
                int defaultValue = NotificationService.NO_FLAGS;
                // The throwable's details are not shown; a duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(service, "Error", 0).show();
                return;
        }
    }
}
