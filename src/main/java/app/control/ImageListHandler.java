/*
 * Callback for the background image list screen, chosen by kind: kind 0 handles a tapped
 * WallpaperResponse, kind 1 a back click, and any other kind the select-from-gallery click. invoke
 * hands every View argument to handleClick, which switches on kind again, so one class serves
 * several of the activity's callbacks.
 */
package app.control;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.actions.WallpaperSelectAction;
import app.ads2.AdRegistry;
import app.storage.Analytics;
import app.async.SwitchLambda;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;
import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads2.Interstitials;

public final class ImageListHandler extends Lambda implements Function1 {
    public final int kind;
    public final ImageListActivity activity;

    public ImageListHandler(ImageListActivity imageListActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = imageListActivity;
    }

    /**
     * Reached only from invoke for kinds other than 0; kind 1 means back, and every other kind
     * opens the gallery picker.
     */
    public final void handleClick(View it) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                ImageListActivity screen = this.activity;
                screen.getClass();
                Analytics.logEvent(screen, "click", "btn_back", "background_image_scr");
                // Interstitials.showThen gets the activity's interClickEnabled flag and a
                // SwitchLambda of kind 9 to run afterwards.
                Interstitials.showThen(screen, screen.interClickEnabled, new SwitchLambda(screen, 9));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                ImageListActivity imageListActivity = this.activity;
                // Called before the app leaves for the picker, so the rewarded handler has the
                // coming return marked to skip.
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                int i = ImageListActivity.DEFAULT_VALUE;
                imageListActivity.getClass();
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/jpg"});
                ActivityResultLauncher activityResultLauncher = imageListActivity.galleryLauncher;
                // galleryLauncher must be registered by the activity before any click; otherwise
                // this throws, reporting the name pickPhotoLauncher.
                if (activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickPhotoLauncher");
                    throw null;
                }
                // The chooser wraps the request so the user picks among apps that handle it,
                // titled with the select_photo string.
                Intent intent2 = Intent.createChooser(intent, imageListActivity.getString(R.string.select_photo));
                Intrinsics.checkNotNullExpressionValue(intent2, "createChooser(...)");
                activityResultLauncher.launch(intent2);
                Analytics.logEvent(imageListActivity, "click", "btn_select_from_gallery", "background_image_scr");
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                WallpaperResponse it = (WallpaperResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ImageListActivity imageListActivity = this.activity;
                // Without network the tap only shows a toast; the item is neither opened nor
                // logged.
                if (Analytics.isNetworkAvailable(imageListActivity)) {
                    Interstitials.showThen(imageListActivity, imageListActivity.interClickEnabled, new WallpaperSelectAction(2, imageListActivity, it));
                    // The event name embeds the item id, so id 42 logs
                    // select_item_background_id_42.
                    Analytics.logEvent(imageListActivity, "select", "select_item_background_id_" + it.getId(), "background_image_scr");
                } else {
                    Analytics.showToast(imageListActivity, 0, "Please check your network!");
                }
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
