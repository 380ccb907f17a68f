/*
 * Coroutine step that shows a wallpaper list on the image list screen. An empty list hides the
 * RecyclerView and shows the disconnected layout; a non-empty list does the reverse and submits
 * the items to the adapter's differ. create stores the incoming list in items for each run and
 * invoke runs the body at once, so the activity's binding and adapter must already be set.
 */
package app.control;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageListBinding;
import app.coroutines.CoroutineUtils;
import app.ui.picker.AsyncListAdapterBase;

import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the list from create as Object; the body casts it to List, so a null here fails on
     * isEmpty and a non-List on the cast.
     */
    public Object items;
    public final ImageListActivity activity;

    public ImageListUpdater(ImageListActivity imageListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imageListActivity;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        List list = (List) this.items;
        ImageListActivity imageListActivity = this.activity;
        // An empty list leaves the adapter untouched, so whatever it held before stays in it while
        // hidden.
        if (list.isEmpty()) {
            ImageListBinding imageListBinding = imageListActivity.binding;
            if (imageListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recycleBackground = (RecyclerView) imageListBinding.recycleBackground;
            Intrinsics.checkNotNullExpressionValue(recycleBackground, "recycleBackground");
            // Visibility 8 is GONE and 0 is VISIBLE; both branches switch the two views as a pair,
            // so only one of them shows after each run.
            recycleBackground.setVisibility(8);
            ImageListBinding imageListBinding2 = imageListActivity.binding;
            if (imageListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout llDisconnected = (LinearLayout) imageListBinding2.llDisconnected;
            Intrinsics.checkNotNullExpressionValue(llDisconnected, "llDisconnected");
            llDisconnected.setVisibility(0);
        } else {
            ImageListBinding imageListBinding3 = imageListActivity.binding;
            if (imageListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recycleBackground2 = (RecyclerView) imageListBinding3.recycleBackground;
            Intrinsics.checkNotNullExpressionValue(recycleBackground2, "recycleBackground");
            recycleBackground2.setVisibility(0);
            ImageListBinding imageListBinding4 = imageListActivity.binding;
            if (imageListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout llDisconnected2 = (LinearLayout) imageListBinding4.llDisconnected;
            Intrinsics.checkNotNullExpressionValue(llDisconnected2, "llDisconnected");
            llDisconnected2.setVisibility(8);
            // The adapter must be set before the first non-empty list arrives, or this throws,
            // reporting the name adapterBackground.
            AsyncListAdapterBase asyncListAdapterBase = imageListActivity.adapter;
            if (asyncListAdapterBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterBackground");
                throw null;
            }
            // Hand the new list to the adapter's differ: set at once the first time, diffed
            // off the main thread otherwise.
            asyncListAdapterBase.differ.submitList(list);
        }
        return Unit.INSTANCE;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ImageListUpdater imageListUpdater = new ImageListUpdater(this.activity, continuation);
        imageListUpdater.items = obj;
        return imageListUpdater;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The cast to List happens before create, so a wrong argument type fails at the call.
        ImageListUpdater imageListUpdater = (ImageListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // No suspension in the body, so the list is applied on the calling thread before invoke
        // returns.
        imageListUpdater.invokeSuspend(unit);
        return unit;
    }
}
