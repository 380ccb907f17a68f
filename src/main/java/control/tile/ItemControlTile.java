/*
 * A tile that shows the icon for an ItemControl. An entry with a package name gets its app icon
 * loaded through Glide as a cropped 200 px image. An entry without one gets a fixed drawable
 * chosen by its type code. The context is kept so setItemControl can return early, before touching
 * any views, when the context is null.
 */
package control.tile;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;

import com.bumptech.glide.request.RequestOptions;
import apps.AppIconLoader;
import helpers.ContextHelper;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tools.control.center.simplecontrol.ios26.R;

public class ItemControlTile extends BaseTile {
    public final Context context;
    public ItemControl itemControl;

    public ItemControlTile(final Context context) {
        this(context, ContextHelper.getScreenSize(context), Color.parseColor("#99000000"));
    }

    public ItemControlTile(final Context context, int i_widthpx, int i) {
        super(context, i_widthpx, i);
        this.context = context;
    }

    public ItemControl getItemControl() {
        return this.itemControl;
    }

    public void setItemControl(final ItemControl controlStore) {
        // A null context leaves both itemControl and the image unchanged.
        if (context == null) {
            return;
        }
        // The item is stored before any icon work, so getItemControl returns the new item even
        // when the icon load below returns early.
        this.itemControl = controlStore;

        final String appPackage = controlStore.pkg;

        if (appPackage != null) {
            // App icons get lighter padding of 2.4% of size: size 250 gives 6 px.
            final int b_padding = (int) (size * 2.4f / 100f);
            final ImageView iconView = this.icon;

            iconView.setPadding(b_padding, b_padding, b_padding, b_padding);

            // An icon already cached on the item is used first; otherwise it is resolved from the
            // package and class name.
            ItemIcon appData = controlStore.itemIcon;
            if (appData == null) {
                appData = AppIconLoader.loadIcon(
                    getContext().getApplicationContext(),
                    controlStore.pkg,
                    controlStore.className
                );
            }

            // Icons are decoded at 200×200, circle-cropped, and then given 46 px rounded corners.
            final RequestOptions options = new RequestOptions()
                .override(
                    200,
                    200
                )
                .transform(
                    new CircleCrop(),
                    new RoundedCorners(46)
                );

            // With no icon data the previous image stays in place, with the new padding already
            // applied.
            if (appData == null) {
                return;
            }

            if (appData.icon == null) {
                // Clearing first cancels any pending Glide load on this view, so that load cannot
                // later overwrite the placeholder.
                Glide.with(iconView).clear(iconView);
                iconView.setImageResource(R.drawable.ic_placeholder);
            } else {
                Glide
                    .with(iconView)
                    .load(appData.icon)
                    .apply(options)
                    .into(iconView);
            }
        } else {
            // Type codes 1 to 11 each map to a built-in drawable, and the pending Glide load is
            // cleared for the same reason as above. Any other code leaves the icon as it was.
            if (controlStore.type >= 1 && controlStore.type <= 11) {
                Glide.with(this.icon).clear(this.icon);
            }
            switch (controlStore.type) {
                case 1:
                    this.icon.setImageResource(R.drawable.ic_control_flashlight);
                    break;
                case 2:
                    this.icon.setImageResource(R.drawable.ic_control_clock);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.ic_control_calculator);
                    break;
                case 4:
                    this.icon.setImageResource(R.drawable.ic_control_camera);
                    break;
                case 5:
                    this.icon.setImageResource(R.drawable.ic_control_record);
                    break;
                case 6:
                    icon.setImageResource(R.drawable.ic_control_timeout);
                    break;
                case 7:
                    icon.setImageResource(R.drawable.ic_control_saver);
                    // The level is read once per bind, from the battery percentage at that moment.
                    icon.setImageLevel(
                        ContextHelper.getBatteryStatus(getContext()).getPer()
                    );
                    break;
                case 8:
                    this.icon.setImageResource(R.drawable.ic_control_vibrate);
                    break;
                case 9:
                    this.icon.setImageResource(R.drawable.ic_control_app);
                    break;
                case 10:
                    icon.setImageResource(R.drawable.ic_control_dnd);
                    break;
                case 11:
                    icon.setImageResource(R.drawable.ic_control_notes);
                    break;
                default:
                    break;
            }
        }
    }
}
