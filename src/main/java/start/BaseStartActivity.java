package start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.NavigationTask;
import app.storage.Analytics;
import basescreen.BaseScreenActivity;

import com.tools.control.center.simplecontrol.ios26.R;

/**
 * The background step of the start flow: the user may pick one of the built-in wallpapers, then
 * Continue saves it (NavigationTask kind 1) or, with none picked, goes straight home.
 */
public abstract class BaseStartActivity extends BaseScreenActivity {
    public static final int[] WALLPAPERS = {R.drawable.start_wallpaper_1, R.drawable.start_wallpaper_2,
            R.drawable.start_wallpaper_3, R.drawable.start_wallpaper_4};

    /** The picked position, -1 while none is picked. */
    public int selectedIndex = -1;
    /** The position picked when the screen opened, -1 for none. */
    public int initialIndex = -1;
    /** The picked position as NavigationTask reads it, -1 for none. */
    public int selectedPosition = -1;
    /** The picked wallpaper's number (position + 1), logged when it is saved. */
    public int selectedWallpaper;
    /** The picked wallpaper's drawable. */
    public int wallpaperRes;
    public Binding binding;

    public Binding getBinding() {
        return binding;
    }

    public void logEvent(String type, String name) {
        Analytics.logEvent(this, type, name, getScreenName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_start_background, null, false));
        setContentView(binding.root);
        binding.loadingView.setVisibility(View.GONE);
        binding.wallpaperList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.wallpaperList.setAdapter(new WallpaperAdapter());
        binding.continueButton.setOnClickListener(v -> new NavigationTask(this, 1).onComplete());
    }

    /** Picks the wallpaper at position; picking the picked one again drops the pick. */
    public void select(int position) {
        int previous = selectedIndex;
        selectedIndex = position == previous ? -1 : position;
        selectedPosition = selectedIndex;
        selectedWallpaper = selectedIndex + 1;
        wallpaperRes = selectedIndex >= 0 ? WALLPAPERS[selectedIndex] : 0;
        binding.wallpaperList.getAdapter().notifyDataSetChanged();
    }

    /** Views of layout activity_start_background. */
    public static final class Binding {
        public final View root;
        public final RecyclerView wallpaperList;
        public final TextView continueButton;
        public final FrameLayout loadingView;

        public Binding(View root) {
            this.root = root;
            this.wallpaperList = root.findViewById(R.id.start_wallpaper_list);
            this.continueButton = root.findViewById(R.id.start_continue);
            this.loadingView = root.findViewById(R.id.start_loading_view);
        }
    }

    private final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_wallpaper, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.start_wallpaper_image);
            image.setImageResource(WALLPAPERS[position]);
            holder.itemView.setSelected(position == selectedIndex);
            holder.itemView.findViewById(R.id.start_wallpaper_check).setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return WALLPAPERS.length;
        }
    }
}
