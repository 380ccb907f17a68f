// Stand-in for Google Mobile Ads' request log state (not served).
package b3;

/** Whether requests are logged. */
public final class RequestLogState {
    public static final RequestLogState instance = new RequestLogState();

    public boolean enabled;
}
