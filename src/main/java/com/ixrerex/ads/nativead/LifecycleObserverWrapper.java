/*
 * Adapts a Mapper to a LiveData Observer, passing each changed value to it and discarding the
 * result. equals and hashCode defer to the wrapped Mapper, so two wrappers around the same Mapper
 * count as one observer when LiveData compares them.
 */
package com.ixrerex.ads.nativead;

import androidx.lifecycle.Observer;

public final class LifecycleObserverWrapper implements Observer {
    public final app.functional.Mapper delegate;

    public LifecycleObserverWrapper(app.functional.Mapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        delegate.map(value);
    }

    @Override
    public final boolean equals(Object o) {
		boolean result = false;
        if (o instanceof Observer && o instanceof LifecycleObserverWrapper) {
            app.functional.Mapper other = ((LifecycleObserverWrapper) o).delegate;
            result = kotlin.jvm.internal.Intrinsics.areEqual(this.delegate, other);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
