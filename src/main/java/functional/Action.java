package functional;

/**
 * A function of no arguments, run for its effect; the screens' deferred actions (after an ad,
 * after a dialog) implement it.
 */
public interface Action {
    Object run();
}
