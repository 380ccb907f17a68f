/*
 * Wraps the application context and carries the shared image-loading components to requests: the
 * array pool, engine, request tracker, component registries, type-to-factory map and log level.
 * The request manager is not built in the constructor; getRequestManager reads it through a Lazy
 * created from the TorchState. A single static default-options object, built once when the class
 * loads, turns transitions off.
 */
package com.bumptech.glide;

import C1.ResourceFactory;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.RequestTracker;

import java.util.List;
import java.util.Map;

import app.collections.CompactMap;

import y1.Engine;

public final class GlideContext extends ContextWrapper {
    public static final NativeAdSlot defaultRequestOptions;
    public final z1.ArrayPool arrayPool;
    public final List registeredComponents;
    public final RequestTracker requestTracker;
    public final ResourceFactory memoryCacheFactory;
    public final jobs.Lazy lazyRequestManager;
    public final TypedDelegate componentRegistry;
    public final int logLevel;
    public final Map typeToFactoryMap;
    public final Engine engine;
    /**
     * The only non-final field; the constructor never sets it, so it is null until something
     * assigns it.
     */
    public L1.RequestOptions resourceRecycler;

    public GlideContext(Context context, z1.ArrayPool bitmapPool, TorchState torchState, ResourceFactory memoryCacheFactory, TypedDelegate componentRegistry, CompactMap typeToFactoryMap, List registeredComponents, Engine engine, RequestTracker requestTracker, int logLevel) {
        // Wraps the application context rather than the context that was passed in, so this
        // long-lived object is not tied to a possibly short-lived one.
        super(context.getApplicationContext());
        this.arrayPool = bitmapPool;
        this.memoryCacheFactory = memoryCacheFactory;
        this.componentRegistry = componentRegistry;
        this.registeredComponents = registeredComponents;
        this.typeToFactoryMap = typeToFactoryMap;
        this.engine = engine;
        this.requestTracker = requestTracker;
        this.logLevel = logLevel;
        // Only the TorchState is stored here; getRequestManager obtains the value later through
        // get().
        this.lazyRequestManager = new jobs.Lazy(torchState);
    }

    /**
     * Casts whatever the Lazy yields; any type other than BlurBitmapTarget throws
     * ClassCastException.
     */
    public final BlurBitmapTarget getRequestManager() {
        return (BlurBitmapTarget) this.lazyRequestManager.get();
    }

    static {
        // Shared default options whose transition factory is TransitionDefaults.NONE.
        NativeAdSlot options = new NativeAdSlot();
        options.transitionFactory = N1.TransitionDefaults.NONE;
        defaultRequestOptions = options;
    }
}
