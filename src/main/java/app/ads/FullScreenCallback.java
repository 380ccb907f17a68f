package app.ads;

import P2.n_2;

import androidx.lifecycle.Observer;

import java.util.Optional;

/**
 * Holds the four actions for a single full-screen ad display.
 */
public final class FullScreenCallback extends n_2 {
    public Runnable dismissAction;
    public Observer loadCallback;
    public Runnable failAction;
    public Runnable showAction;

    public FullScreenCallback(Runnable dismissAction, Observer loadCallback, Runnable failAction, Runnable showAction) {
        this.dismissAction = dismissAction;
        this.loadCallback = loadCallback;
        this.failAction = failAction;
        this.showAction = showAction;
    }

    @Override
    public void b() {
        // Every reference is cleared after dismissal, so the captured runnables are not retained.
        com.google.android.gms.internal.ads.b_2.u(5, Optional.ofNullable(dismissAction));
        dismissAction = null;
        loadCallback = null;
        failAction = null;
        showAction = null;
    }

    @Override
    public void d() {
        com.google.android.gms.internal.ads.b_2.u(6, Optional.ofNullable(failAction));
    }

    @Override
    public void c(P2.a_2 error) {
        // A show failure passes the error to loadCallback, then clears every field as dismissal
        // does.
        Optional.ofNullable(loadCallback).ifPresent(listener -> listener.onChanged(error));
        dismissAction = null;
        loadCallback = null;
        failAction = null;
        showAction = null;
    }

    @Override
    public void a() {
        com.google.android.gms.internal.ads.b_2.u(7, Optional.ofNullable(showAction));
    }
}
