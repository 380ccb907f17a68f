package jobs;

/** Told when an engine job completes or is cancelled. */
public interface PostLaunchJob {
    void onEngineJobComplete(Object job, Object key, Object resource);

    void onEngineJobCancelled(Object job, Object key);
}
