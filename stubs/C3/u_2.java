// Stand-in for Firebase Analytics' event parameters holder under its obfuscated name (C3.u).
package C3;

import android.os.Bundle;

public class u_2 {
    private final Bundle params;

    public u_2(Bundle params) {
        this.params = params;
    }

    /** A copy of the parameters. */
    public Bundle v() {
        return new Bundle(params);
    }
}
