package z0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter whose item count, binding and holder creation are a(), d() and e(). */
public abstract class T_2 extends RecyclerView.Adapter<r0_2> {
    public abstract int a();

    public abstract void d(r0_2 holder, int position);

    public abstract r0_2 e(RecyclerView parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(r0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public r0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent, viewType);
    }
}
