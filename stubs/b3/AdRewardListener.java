// Stand-in for Google Mobile Ads' latency listener (not served).
package b3;

/** Told how long an ad event took. */
public interface AdRewardListener {
    void zza(int eventType, long startTimeMillis);

    void zzb(int eventType, long startTimeMillis, String label);
}
