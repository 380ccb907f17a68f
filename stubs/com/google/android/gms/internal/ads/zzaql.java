// Stand-in for an internal class of Google Mobile Ads (not served): a request error.
package com.google.android.gms.internal.ads;

/** An error a network request of the ads SDK ended with. */
public class zzaql extends Exception {
    public zzaql(String message) {
        super(message);
    }
}
