/*
 * Coroutine body that saves a picked gallery image as the app's wallpaper file. It shows the
 * progress view, decodes the image at the activity's imageUri, passes the bitmap through
 * AdLogger.blurBitmap, writes the result as JPEG into the app's files directory and stores that
 * path under "wallpaper_gallery". On success a PreviewFileHandler of kind 1 receives the absolute
 * path; any exception instead runs a PreviewActionHandler of kind 3, which shows a save-error
 * toast. create copies the activity and file name into a fresh instance for each run, and invoke
 * runs the body directly.
 */
package app.control;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.LinearLayout;

import app.coroutines.CoroutineUtils;
import app.databinding.PreviewBinding;
import logging.AdLogger;

import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GalleryImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewActivity activity;
    public final String fileName;

    public GalleryImageSaver(PreviewActivity previewActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = previewActivity;
        this.fileName = str;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        PreviewActivity previewActivity = this.activity;
        PreviewBinding previewBinding = previewActivity.binding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout viewProfress = (LinearLayout) previewBinding.viewProfress;
        Intrinsics.checkNotNullExpressionValue(viewProfress, "viewProfress");
        viewProfress.setVisibility(0);
        Uri parse = Uri.parse(previewActivity.imageUri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        // Both outcome handlers are built before the try, so the success path and the catch block
        // each have theirs ready.
        PreviewFileHandler previewFileHandler = new PreviewFileHandler(previewActivity, 1);
        PreviewActionHandler previewActionHandler = new PreviewActionHandler(previewActivity, 3);
        String fileName = this.fileName;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            ContentResolver contentResolver = previewActivity.getContentResolver();
            InputStream openInputStream = contentResolver.openInputStream(parse);
            Bitmap it = BitmapFactory.decodeStream(openInputStream);
            if (openInputStream != null) {
                openInputStream.close();
            }
            // decodeStream returns null for data it cannot decode; checkNotNull then throws, which
            // lands in the catch and shows the error toast.
            Intrinsics.checkNotNull(it);
            Bitmap processed = AdLogger.blurBitmap(it);
            // The name gets a .jpg suffix, so "bg" becomes bg.jpg in the files directory;
            // FileOutputStream truncates any existing file of that name.
            File file = new File(previewActivity.getFilesDir(), fileName.concat(".jpg"));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 80 on the 0 to 100 scale; the finally closes the stream even when
                // compress or flush throws.
                processed.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            String absolutePath = file.getAbsolutePath();
            // Mode 0 is MODE_PRIVATE; apply updates the in-memory value at once and writes to disk
            // later.
            SharedPreferences.Editor edit = previewActivity.getSharedPreferences("sharedpreferences", 0).edit();
            edit.putString("wallpaper_gallery", absolutePath);
            edit.apply();
            StringBuilder sb = new StringBuilder("path ");
            String absolutePath2 = file.getAbsolutePath();
            sb.append(absolutePath2);
            String message = sb.toString();
            Intrinsics.checkNotNullParameter(message, "message");
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
            String absolutePath3 = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
            // The callback gets the absolute path first, then recycle frees the processed bitmap's
            // pixels, so it must not be touched after this line.
            previewFileHandler.invoke(absolutePath3);
            processed.recycle();
        } catch (Exception e) {
            // Any failure, whether an unreadable URI, an undecodable image or a write error, ends
            // here with the toast; the exception is only printed.
            previewActionHandler.invoke();
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets its own instance carrying the same activity and file name.
        return new GalleryImageSaver(this.activity, this.fileName, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        GalleryImageSaver galleryImageSaver = (GalleryImageSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so invoke runs it to completion on the calling thread
        // and returns Unit.
        galleryImageSaver.invokeSuspend(unit);
        return unit;
    }
}
