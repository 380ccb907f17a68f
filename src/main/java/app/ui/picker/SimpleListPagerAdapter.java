/*
 * PagerAdapter whose items are ready-made Views. Each page adds its item view to the container,
 * removes it on destroy, and uses the view itself as the page key.
 */
package app.ui.picker;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class SimpleListPagerAdapter extends PagerAdapter {
    public final List items;

    public SimpleListPagerAdapter(ArrayList arrayList) {
        new DataSetObservable();
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A match means the view is the page's key, because instantiateItem returns the page view
        // itself.
        return view == object;
    }

    /** Each item is a page view of its own. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) items.get(position);
        // A view can have only one parent, so destroyItem must remove the page before the same
        // position is instantiated again; otherwise addView throws IllegalStateException.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
