package app.ui.picker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.diff.ItemDiffCallback;

import z0.J_2;
import z0.L_2;
import z0.T_2;
import z0.c_2;
import z0.f_2;
import z0.i_2;

/**
 * The item count comes from the differ's current list, not from a list held here.
 */
public abstract class AsyncListAdapterBase extends T_2 {
    public final f_2 differ;

    public AsyncListAdapterBase(ItemDiffCallback callback) {
        J_2 listListener = new J_2(this);
        Object lock = f_2.h;
        L_2 updateCallback = new L_2(this);
        c_2 builder = new c_2();
        // Without an executor of its own, diffing runs on a shared two-thread pool
        if (builder.a == null) {
            // Created once under the shared lock, so every adapter without its own executor reuses
            // the same pool.
            synchronized (c_2.b) {
                if (c_2.c == null) {
                    c_2.c = Executors.newFixedThreadPool(2);
                }
            }
            builder.a = c_2.c;
        }
        Executor executor = builder.a;
        i_2 differConfig = new i_2(executor, callback);
        this.differ = new f_2(updateCallback, differConfig);
        // Registered only after the differ exists.
        this.differ.d.add(listListener);
    }

    @Override
    public final int a() {
        return this.differ.f.size();
    }
}
