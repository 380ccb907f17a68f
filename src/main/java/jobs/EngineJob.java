/*
 * Holds everything one engine job needs. That is four task executors, for disk cache, source,
 * unlimited source and animation work, the listeners told of completion, cancellation and resource
 * release, and the pool the job belongs to. The class only stores these values, and the
 * constructor assigns each field once.
 */
package jobs;

import threading.TaskExecutor;

import androidx.core.util.Pools;

/** An engine job: runs a load on its executors and tells its listeners; it goes back to pool when done. */
public final class EngineJob {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final EngineJobListener jobListener;
    public final JobResourceListener resourceListener;
    public final Pools.Pool pool;

    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, EngineJobListener jobListener, JobResourceListener resourceListener, Pools.Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
