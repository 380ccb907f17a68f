// Stand-in for Google Mobile Ads' request body digest (not served).
package b3;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The SHA-256 hex digest of a logged body and a salt, or null when the digest is not available. */
public final class BodyDigest {
    private BodyDigest() {
    }

    public static String compute(String body, String salt) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((body + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
