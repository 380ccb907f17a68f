/*
 * Routes superclass callbacks to four optional actions given at construction. b and c run their
 * action and then null all four, so any later call on this instance has nothing to run.
 */
package app.ads;

import P2.n_2;

import androidx.lifecycle.Observer;

import java.util.Optional;
import com.ixrerex.ads.banner.ViewActionConsumer;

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
        // Only a non-null action reaches the ViewActionConsumer; d and a leave the fields set, so
        // they can run again.
        Optional.ofNullable(dismissAction).ifPresent(new ViewActionConsumer(5));
        dismissAction = null;
        loadCallback = null;
        failAction = null;
        showAction = null;
    }

    @Override
    public void d() {
        Optional.ofNullable(failAction).ifPresent(new ViewActionConsumer(6));
    }

    @Override
    public void c(P2.a_2 error) {
        // c hands the error to loadCallback's onChanged before clearing everything.
        Optional.ofNullable(loadCallback).ifPresent(listener -> listener.onChanged(error));
        dismissAction = null;
        loadCallback = null;
        failAction = null;
        showAction = null;
    }

    @Override
    public void a() {
        Optional.ofNullable(showAction).ifPresent(new ViewActionConsumer(7));
    }
}
