// Stand-in for Google Mobile Ads' mediation ad callback (not served).
package d3;

/** The mediation callbacks of a shown ad. */
public interface AdListener {
    void reportAdClicked();

    void onAdClosed();

    void onAdOpened();

    void reportAdImpression();
}
