// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served here).
package com.google.android.gms.ads;

public class AdError extends ads.core.AdError {
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain);
        this.cause = cause;
    }

    public AdError getCause() {
        return cause;
    }
}
