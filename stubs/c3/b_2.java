// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its obfuscated name (c3.b).
package c3;

public abstract class b_2 extends adsdk.BaseLoadCallback {
}
