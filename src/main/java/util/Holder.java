package util;

/**
 * A mutable slot that lambdas share, cleared (set to null) once its value has been used.
 */
public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
