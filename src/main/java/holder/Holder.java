package holder;

/** Makes its value on demand; a lazy value's initializer calls create once. */
public interface Holder {
    Object create();
}
