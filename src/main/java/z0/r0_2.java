package z0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView view holder; {@code a} is its item view. */
public class r0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public r0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
