// Stand-in for a Google Mobile Ads mediation ad (not served).
package z2;

/** A mediated ad and its callback, set once the ad loaded. */
public class AppOpenAdWrapper {
    public d3.AdListener callback;
}
