// Stand-in for Google Mobile Ads' AdError, under the name the app's code casts it to (ads.core).
// It only carries what the SDK reports: a code, a message and the error domain.
package ads.core;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
