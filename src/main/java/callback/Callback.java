package callback;

/**
 * One-shot completion signal of the ad code: a load, a show or a consent request has ended.
 */
public interface Callback {
    void onComplete();
}
