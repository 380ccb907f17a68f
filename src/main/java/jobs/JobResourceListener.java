package jobs;

/** Told when a resource of the engine is released. */
public interface JobResourceListener {
    void onResourceReleased(Object key, Object resource);
}
