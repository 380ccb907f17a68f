/*
 * Coroutine body that copies a bundled wallpaper resource of StartBackgroundActivity to a JPEG in
 * the app's files directory and records the path. create and invoke build a fresh instance and run
 * invokeSuspend once with Unit. invokeSuspend shows the loading view, decodes wallpaperRes, passes
 * it through AdLogger.prepareBitmap, writes the file, and stores the absolute path under
 * wallpaper_gallery. It then hands the path to CallbackLambda code 12; any exception calls
 * SwitchLambda code 12 instead.
 */
package app.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;

import logging.AdLogger;
import app.async.CallbackLambda;
import app.async.SwitchLambda;
import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

public final class WallpaperSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StartBackgroundActivity activity;

    public WallpaperSaver(StartBackgroundActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WallpaperSaver(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WallpaperSaver wallpaperSaver = (WallpaperSaver) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        wallpaperSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // The name is image_gallery followed by the current millisecond count, plus .jpg, so saves
        // made in different milliseconds do not overwrite each other.
        String fileName = "image_gallery" + System.currentTimeMillis();
        int backgroundMode = StartBackgroundActivity.BACKGROUND_MODE;
        StartBackgroundActivity startBackgroundActivity = this.activity;
        FrameLayout loadingView = (FrameLayout) startBackgroundActivity.getBinding().loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // 0 is View.VISIBLE. The view is shown before decoding starts, and this method does not
        // hide it again.
        loadingView.setVisibility(0);
        int wallpaperRes = startBackgroundActivity.wallpaperRes;
        // Both callbacks are built before the try, so the catch can use switchLambda.
        CallbackLambda callbackLambda = new CallbackLambda(startBackgroundActivity, 12);
        SwitchLambda switchLambda = new SwitchLambda(startBackgroundActivity, 12);
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            Bitmap decoded = BitmapFactory.decodeResource(startBackgroundActivity.getResources(), wallpaperRes);
            // decodeResource returns null when the resource cannot be decoded; checkNotNull then
            // throws, and the catch routes that to the failure callback.
            Intrinsics.checkNotNull(decoded);
            Bitmap bitmap = AdLogger.prepareBitmap(decoded);
            File file = new File(startBackgroundActivity.getFilesDir(), fileName.concat(".jpg"));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // JPEG quality is 80 of 100. finally closes the stream even if compress or flush
                // throws, and that exception still reaches the outer catch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            String absolutePath = file.getAbsolutePath();
            // Uses the prefs file sharedpreferences in private mode (0); apply writes to disk in
            // the background.
            startBackgroundActivity.getSharedPreferences("sharedpreferences", 0).edit().putString("wallpaper_gallery", absolutePath).apply();
            Intrinsics.checkNotNullParameter("path " + file.getAbsolutePath(), "message");
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            String savedPath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(savedPath, "getAbsolutePath(...)");
            // The success callback receives only the path and runs before recycle, so the bitmap
            // is still valid while it runs.
            callbackLambda.map(savedPath);
            bitmap.recycle();
        } catch (Exception e) {
            switchLambda.invoke();
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
