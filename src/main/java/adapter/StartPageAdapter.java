/*
 * Turns each ItemData of the given list into one start page: onCreateViewHolder inflates
 * item_start_page, PageHolder finds its image, title and description once, and onBindViewHolder
 * fills those views for a position. The list is kept by reference and read on every call, so the
 * page count follows whatever it holds when RecyclerView asks.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.control.center.simplecontrol.ios26.R;

import java.util.List;

import model.ItemData;

/** The start pages of StartedActivity: a picture at its given size, a title and a description. */
public final class StartPageAdapter extends RecyclerView.Adapter<StartPageAdapter.PageHolder> {
    public final List<ItemData> items;

    public StartPageAdapter(List<ItemData> items) {
        this.items = items;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached, since RecyclerView attaches
        // the page itself.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        ItemData item = items.get(position);
        holder.image.setImageResource(item.image);
        // The image's existing params are edited and set back on every bind, recycled or not, so
        // the view lays out at the item's exact size; for example, a size of 300 by 200 gives a
        // picture 300 px wide and 200 px tall.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.width = item.size.getWidth();
        params.height = item.size.getHeight();
        holder.image.setLayoutParams(params);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        public PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.start_page_image);
            title = view.findViewById(R.id.start_page_title);
            description = view.findViewById(R.id.start_page_description);
        }
    }
}
