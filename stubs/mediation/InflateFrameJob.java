// Stand-in for Google Mobile Ads' MediationRewardedAdConfiguration (the server parameters of one
// mediated rewarded load).
package mediation;

import android.content.Context;
import android.os.Bundle;

public class InflateFrameJob {
    public final Context context;
    public final Bundle serverParameters;

    public InflateFrameJob(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }
}
