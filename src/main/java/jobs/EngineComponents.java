package jobs;

/** What an engine job needs: its executors, its listeners and the job pool. */
public final class EngineComponents {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
