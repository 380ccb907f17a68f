package androidx.lifecycle;

/**
 * Receives one value: a loaded ad, or the error of a failed show.
 */
public interface H_2 {
    void a(Object value);
}
