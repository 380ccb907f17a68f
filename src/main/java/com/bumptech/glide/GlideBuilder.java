/*
 * Holds the settings used to assemble the image loader: pools, caches, executors, request
 * listeners and the engine. Most fields are public and assignable, but the pending-target map,
 * request tracker, thread count and connectivity monitor factory are fixed when the builder is
 * constructed.
 */
package com.bumptech.glide;

import C1.ResourceFactory;

import androidx.lifecycle.RequestTracker;

import java.util.List;

import app.collections.CompactMap;

import y1.Engine;

public final class GlideBuilder {
    public z1.BitmapPool bitmapPool;
    public z1.ArrayPool arrayPool;
    public app.pool.CacheStore memoryCache;
    public ResourceFactory diskCacheFactory;
    public threading.TaskExecutor arrayPoolCache;
    public threading.TaskExecutor diskCacheExecutor;
    public List requestListeners;
    public final CompactMap pendingTargets = new CompactMap(0);
    public final int executorThreadCount;
    public final TypedDelegate connectivityMonitorFactory;
    public final RequestTracker requestTracker = new RequestTracker(3);
    public threading.TaskExecutor sourceExecutor;
    public ResourceFactory glideExecutor;
    public A1.BitmapPoolAdapter bitmapPoolAdapter;
    public A1.MemorySizeCalculator memorySizeCalculator;
    public Engine engine;

    public GlideBuilder() {
        // The thread count is fixed at 4 and cannot be changed after construction, because the
        // field is final.
        this.executorThreadCount = 4;
        // Kind 0 with this builder as target; TypedDelegate picks its behaviour from that kind.
        this.connectivityMonitorFactory = new TypedDelegate(this, 0);
    }
}
