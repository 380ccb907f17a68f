package binding;

import control.tile.LockChangeListener;

/** Binds a view (target) to a state change; kind tells which change. */
public final class LockStateBinding implements LockChangeListener {
    public final Object target;
    public final int kind;

    public LockStateBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
