package app.pool;

import com.bumptech.glide.util.LruCache;

/** The last 1000 safe keys made by its owner. */
public final class CacheStore extends LruCache<Object, String> {
    public final Object owner;

    public CacheStore(Object owner) {
        super(1000);
        this.owner = owner;
    }
}
