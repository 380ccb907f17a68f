/*
 * Holds one MessageDigest, which keeps state between updates, so one holder serves one user at a
 * time.
 */
package app.pool;

import java.security.MessageDigest;

/** A pooled SHA-256 digest. */
public final class Sha256Digest {
    public final MessageDigest digest;

    public Sha256Digest(MessageDigest digest) {
        this.digest = digest;
    }
}
