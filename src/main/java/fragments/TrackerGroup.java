package fragments;

import android.view.View;

import java.util.HashSet;

/** Views that wait on one state together; released once the last member leaves. */
public final class TrackerGroup {
    public final HashSet members = new HashSet();
    public final Owner owner;
    public final int state;
    public boolean released;

    public TrackerGroup(View view, int state) {
        this.owner = new Owner(view);
        this.state = state;
    }

    public void release() {
        released = true;
    }

    public static final class Owner {
        public final View view;

        public Owner(View view) {
            this.view = view;
        }
    }
}
