// Stand-in for Google Mobile Ads' AdManagerAdRequest (an AdRequest for Ad Manager units).
package app.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerRequest extends AdRequest {
    public AdManagerRequest(AdRequest.Builder builder) {
        super(builder);
    }
}
