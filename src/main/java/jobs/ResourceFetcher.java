package jobs;

import androidx.core.util.Pools;

/** A decode job: reads a resource through the disk cache provider; it goes back to pool when done. */
public final class ResourceFetcher {
    public final Lazy diskCacheProvider;
    public final Pools.Pool pool;

    public ResourceFetcher(Lazy diskCacheProvider, Pools.Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
