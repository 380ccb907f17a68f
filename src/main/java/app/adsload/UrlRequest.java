package app.adsload;

/** A request for a URL's body; deliver gives the body, or null when the load failed. */
public interface UrlRequest {
    void deliver(Object body);
}
