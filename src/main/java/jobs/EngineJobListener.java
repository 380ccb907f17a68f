package jobs;

/** Told when an engine job completes or is cancelled. */
public interface EngineJobListener {
    void onEngineJobComplete(Object job, Object key, Object resource);

    void onEngineJobCancelled(Object job, Object key);
}
