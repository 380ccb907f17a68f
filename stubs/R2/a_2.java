// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback under its obfuscated name (R2.a).
package R2;

public abstract class a_2 extends adsdk.BaseLoadCallback {
}
