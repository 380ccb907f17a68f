/*
 * Looks up the three views of a language row once, when the row is made, so the list can reuse
 * them without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.control.center.simplecontrol.ios26.R;

/** Views of one language row (layout item_language). */
public final class ItemBinding {
    public final View root;
    public final ImageView flag;
    public final TextView name;
    public final ImageView check;

    public ItemBinding(View root) {
        this.root = root;
        // findViewById gives null when the inflated layout lacks the id, so any of these fields
        // can be null if item_language changes.
        this.flag = root.findViewById(R.id.language_flag);
        this.name = root.findViewById(R.id.language_name);
        this.check = root.findViewById(R.id.language_check);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false, the parent supplies layout params, but adding the row is
        // left to the list.
        return new ItemBinding(inflater.inflate(R.layout.item_language, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
