package y1;

import P.ExecutorSupplier;

import q3.Lazy;

/** A decode job: reads a resource through the disk cache provider; it goes back to pool when done. */
public final class ResourceFetcher {
    public final Lazy diskCacheProvider;
    public final ExecutorSupplier pool;

    public ResourceFetcher(Lazy diskCacheProvider, ExecutorSupplier pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
