// Stand-in for an adapter status of Google Mobile Ads (not served).
package X2;

/** The start-up state of an ad adapter: the stand-in SDK is ready at once. */
public final class MobileAdsInitializer {
    public final boolean ready = true;
}
