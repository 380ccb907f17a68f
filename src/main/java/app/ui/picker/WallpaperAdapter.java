/*
 * Grid adapter for WallpaperResponse items held in the base class's AsyncListDiffer. Each cell is
 * a single ImageView from row_wallpaper, wrapped in a MultiStore that holds it twice. The cell is
 * sized to a third of the RecyclerView's width and twice that in height. Binding loads the item's
 * thumbnail into the image and attaches, as the click action, a SwitchLambda built from the
 * holder's adapter and the item.
 */
package app.ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.async2.SwitchLambda;
import app.control.ImageListHandler;
import app.diff.ItemDiffCallback;
import app.functional.Mapper;
import app.storage.MultiStore;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperAdapter extends AsyncListAdapterBase {
    /**
     * Mapper that forwards each map call to the given ImageListHandler's invoke.
     */
    public final Mapper clickHandler;

    public WallpaperAdapter(ImageListHandler imageListHandler) {
        super(new ItemDiffCallback());
        this.clickHandler = imageListHandler::invoke;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperViewHolder holder2 = (WallpaperViewHolder) holder;
        WallpaperResponse response = (WallpaperResponse) this.differ.getCurrentList().get(i);
        // A null item leaves the recycled view with whatever image and click action it last had.
        if (response != null) {
            String image_thumb = response.getImage_thumb();
            // secondary and primary are the same ImageView, because onCreateViewHolder passes it
            // twice, so the thumbnail and the click both land on one view.
            ImageView imageView = (ImageView) holder2.binding.secondary;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageBg");
            AppPrefs.loadImage(imageView, image_thumb);
            ImageView imageView2 = (ImageView) holder2.binding.primary;
            Intrinsics.checkNotNullExpressionValue(imageView2, "getRoot(...)");
            SwitchLambda switchLambda = new SwitchLambda(6, holder2.adapter, response);
            AppPrefs.bindClick(imageView2, switchLambda);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_wallpaper, recyclerView, false);
        if (inflate != null) {
            ImageView imageView = (ImageView) inflate;
            MultiStore multiStore = new MultiStore(21, imageView, imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Fresh params are used if inflation left none; both sizes are overwritten below.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(0, 0);
            }
            // Three columns, each cell twice as tall as it is wide
            int measuredWidth = recyclerView.getMeasuredWidth() / 3;
            layoutParams.width = measuredWidth;
            layoutParams.height = measuredWidth * 2;
            ((ImageView) multiStore.primary).setLayoutParams(layoutParams);
            return new WallpaperViewHolder(this, multiStore);
        }
        throw new NullPointerException("rootView");
    }
}
