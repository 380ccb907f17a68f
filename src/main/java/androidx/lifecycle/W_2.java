package androidx.lifecycle;

/** Lifecycle helpers used by the app: c gives the owner's view model store. */
public final class W_2 {
    private W_2() {
    }

    public static ViewModelStore c(ViewModelStoreOwner owner) {
        return owner.getViewModelStore();
    }
}
