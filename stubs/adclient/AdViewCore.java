// Stand-in for Google Mobile Ads' internal core of a banner view: it holds no remote ad manager here.
package adclient;

public final class AdViewCore {
    public AdManagerBinder adManager;
}
