/*
 * Builds a Bundle carrying the chosen WallpaperResponse under key_background with state_data set
 * to true. It then wraps the bundle as the data_bundle extra of an intent to PreviewActivity and
 * starts that from the list screen, which receives the result in its onActivityResult.
 */
package app.actions;

import android.content.Intent;
import android.os.Bundle;

import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;
import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the preview of a wallpaper from the server's list (request 1519, answered to the list). */
public final class WallpaperSelectAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ImageListActivity activity;
    public final WallpaperResponse wallpaper;

    public WallpaperSelectAction(int kind, ImageListActivity activity, WallpaperResponse wallpaper) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_data", true);
        // Stored as a Parcelable, so the wallpaper object travels inside the intent rather than by
        // reference.
        bundle.putParcelable("key_background", wallpaper);
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("data_bundle", bundle);
        activity.startActivityForResult(intent, 1519);
        // Returns Unit because the Function0 caller expects a value.
        return Unit.INSTANCE;
    }
}
