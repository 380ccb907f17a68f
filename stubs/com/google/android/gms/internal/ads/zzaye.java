// Stand-in for an internal class of Google Mobile Ads (not served): a package checksums listener.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

/** Keeps the checksums the platform reports for a package. */
public class zzaye implements PackageManager.OnChecksumsReadyListener {
    public List<ApkChecksum> checksums;

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        this.checksums = checksums;
    }
}
