/*
 * Static one-line wrappers around newer Android platform APIs, covering display rounded corners,
 * ContentInfo builders, package checksum requests, expedited jobs and media track-change events.
 * Each passes its arguments straight to the platform call and returns the platform's result, if it
 * has one.
 */
package app.sheet;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzaye;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class WindowApiHelper {
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // Position 1 is RoundedCorner.POSITION_TOP_RIGHT; the result is null when the display
        // reports no such corner.
        return insets.getRoundedCorner(1);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList checksums, zzaye onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // false leaves out split APKs, and the list is passed in the trusted-installers position
        // of requestChecksums.
        packageManager.requestChecksums(packageName, false, 8, checksums, onChecksumsReadyListener);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display
        // reports no such corner.
        return insets.getRoundedCorner(0);
    }

    public static void setTrackLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        // The clip and source are fixed at construction; the other setters here fill in the link
        // URI, extras and flags.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
