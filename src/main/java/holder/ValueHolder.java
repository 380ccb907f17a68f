package holder;

/**
 * A small builder whose kind tells its uses apart. Kind 3: the consent request's parameters (flag:
 * tag for under age of consent, value: the debug settings).
 */
public final class ValueHolder implements androidx.activity.result.ActivityResultCallback<Object> {
    public final int kind;
    public boolean flag;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    /** Kind 12: the answer of a system settings screen opened from home; nothing more to do. */
    @Override
    public void onActivityResult(Object result) {
    }
}
