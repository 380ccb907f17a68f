// Stand-in for the Pangle mediation adapter of Google Mobile Ads (not served).
package com.google.ads.mediation.pangle;

/** The Pangle mediation adapter; only its log tag is used. */
public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
