// Stand-in for Google Mobile Ads' ResponseInfo, under the name the app's code uses (adsdk).
package adsdk;

public class ResponseInfo extends com.google.android.gms.ads.ResponseInfo {
    public ResponseInfo(String adapterClassName, String responseId) {
        super(adapterClassName, responseId);
    }
}
