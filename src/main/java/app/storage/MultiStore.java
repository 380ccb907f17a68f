/*
 * Multi-purpose holder: its type code and the two untyped slots, primary and secondary, decide
 * what it is, and each method casts the slots to what it needs. Shown uses are a lock with a map
 * of work tokens keyed by WorkId, a circular doubly linked pool of value lists grouped by key,
 * Room access to a preference table, a cache of Play services availability by minimum APK version,
 * and two maps of pending results that can be failed together. Several callback interfaces are
 * served by forwarding to a slot. A method called on an instance built for another use fails with
 * ClassCastException or reads the wrong data, so the constructor has to match the methods used.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.WindowInsetsAnimation;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.zzaqg;
import com.google.android.gms.internal.ads.zzaql;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import app.adsload.UrlRequest;
import app.adslog.AdLog;
import app.bidding.TokenCallback;
import kotlin.collections.CollectionsKt;
import app.compat.CompatSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.factory.InstanceFactory;
import androidx.core.graphics.Insets;
import app.inject.InstanceProvider;
import app.measure.Tracker;
import app.messaging.CompatMessenger;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import app.pool.PoolEntry;
import app.pool.PoolKey;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.collections.LruMap;
import app.transport.BackendRegistry;
import app.transport.ContextFactory;
import app.util.Checks;
import app.worker.WorkToken;
import app.wrap.SourceWrapper;

public final class MultiStore implements BiddingTokenCallback, InstanceFactory, zzaqg, Continuation, FidListenerHandle, com.google.gson.internal.ObjectConstructor {
    public int type;
    public Object primary;
    public Object secondary;

    /**
     * Type 16: an empty version cache in primary and the shared availability checker in secondary,
     * as read by resolveErrorCode and clearVersions.
     */
    public MultiStore() {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.type = 16;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    /**
     * primary is the lock and secondary the token map, as set by the fall-through branch of
     * MultiStore(int).
     */
    public final boolean containsEntry(WorkId id) {
        boolean containsKey;
        synchronized (this.primary) {
            containsKey = ((Map) this.secondary).containsKey(id);
        }
        return containsKey;
    }

    /**
     * Finds or creates the entry for key and moves it to just after the head. If the entry already
     * exists, the passed key is released because the stored key is kept.
     */
    public final Object removeLast(PoolKey key) {
        PoolEntry entry = (PoolEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            entry = new PoolEntry(key);
            ((Map) this.secondary).put(key, entry);
        } else {
            key.release();
        }
        // Unlink the entry and relink it right after the head
        PoolEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        entry.next = ((PoolEntry) this.primary).next;
        entry.prev = (PoolEntry) this.primary;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values come off the end, so the newest value for a key is returned first: after put(k,
        // a) and put(k, b) this returns b. An entry with no values gives null.
        int size = entry.values != null ? entry.values.size() : 0;
        return size > 0 ? entry.values.remove(size - 1) : null;
    }

    /**
     * Returns null both when no row has the key and when its long_value is SQL NULL.
     */
    public final Long getLongValue(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
        try {
            Long l = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    l = Long.valueOf(cursor.getLong(0));
                }
            }
            return l;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Wraps the file descriptor in a pooled buffered stream and asks reader for the image type. On
     * both success and failure the stream is released and rewindAndGet is called again before
     * returning or rethrowing.
     */
    public final ImageType decodeImageType(ImageHeaderParser reader) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageType imageType;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder) this.primary).rewindAndGet().getFileDescriptor()), (ArrayPool) this.secondary);
            imageType = reader.getType(stream);
        } catch (Throwable th) {
            if (stream != null) {
                stream.release();
            }
            ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
            throw th;
        }
        stream.release();
        ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
        return imageType;
    }

    /**
     * The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
     * skipped, so endTransaction does not commit.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.secondary).insert(preference);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Without a pool a fresh array of i bytes is allocated; with one, the pool is asked for a byte
     * array of that size.
     */
    public final byte[] getByteArray(int i) {
        return ((ArrayPool) this.secondary) == null ? new byte[i] : (byte[]) ((ArrayPool) this.secondary).get(i, byte[].class);
    }

    /**
     * New keys are linked just before the head, so pollLeastRecent, which walks backward from the
     * head, reaches them first. An existing key keeps its position and the duplicate key object is
     * released. Values are appended to the key's list.
     */
    public final void put(PoolKey key, Object value) {
        PoolEntry entry = (PoolEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            entry = new PoolEntry(key);
            entry.next = entry;
            entry.prev = entry;
            // Link the new entry in just before the head, at the tail
            PoolEntry head = (PoolEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.secondary).put(key, entry);
        } else {
            key.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceProvider) this.primary).get();
        Object factory = ((InstanceProvider) this.secondary).get();
        return new BackendRegistry(context, (ContextFactory) factory);
    }

    /**
     * Returns null when the id has no token.
     */
    public final WorkToken removeWork(WorkId id) {
        Checks.checkNotNullParam(id, "id");
        WorkToken token;
        synchronized (this.primary) {
            token = (WorkToken) ((Map) this.secondary).remove(id);
        }
        return token;
    }

    /**
     * Matches are first copied into a separate map so that the token map is not changed while its
     * entries are being iterated. The returned tokens follow the token map's iteration order,
     * which is insertion order for the LinkedHashMap set by MultiStore(int).
     */
    public final List removeAllByWorkSpecId(String workSpecId) {
        List list;
        Checks.checkNotNullParam(workSpecId, "workSpecId");
        synchronized (this.primary) {
            Map tokens = (Map) this.secondary;
            LinkedHashMap matched = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                if (Checks.areEqual(((WorkId) entry.getKey()).workSpecId, workSpecId)) {
                    matched.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkId id : (Set<WorkId>) matched.keySet()) {
                ((Map) this.secondary).remove(id);
            }
            list = CollectionsKt.toList((Iterable) matched.values());
        }
        return list;
    }

    /**
     * Walks from the entry before the head toward the head and returns the last value of the first
     * entry that still has one. Entries found empty on the way are unlinked and their keys
     * released. Returns null once the walk reaches the head again.
     */
    public final Object pollLeastRecent() {
        PoolEntry node = (PoolEntry) this.primary;
        while (true) {
            node = node.prev;
            if (node.equals((PoolEntry) this.primary)) {
                return null;
            }
            int size = node.values != null ? node.values.size() : 0;
            Object remove = size > 0 ? node.values.remove(size - 1) : null;
            if (remove != null) {
                return remove;
            }
            // Drop the emptied entry and give its key back
            PoolEntry previous = node.prev;
            previous.next = node.next;
            node.next.prev = previous;
            Map entries = (Map) this.secondary;
            Object key = node.key;
            entries.remove(key);
            ((PoolKey) key).release();
        }
    }

    /**
     * Under the lock, repeated calls with an equal id return the same token.
     */
    public final WorkToken getOrCreate(WorkId id) {
        WorkToken token;
        synchronized (this.primary) {
            Map tokens = (Map) this.secondary;
            Object existing = tokens.get(id);
            if (existing == null) {
                existing = new WorkToken(id);
                tokens.put(id, existing);
            }
            token = (WorkToken) existing;
        }
        return token;
    }

    /**
     * Returns 0 at once for APIs that don't need Play services. -1 marks a version with no cached
     * result.
     */
    public final int resolveErrorCode(Context context, com.google.android.gms.common.api.Api.Client api) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(api);
        if (!api.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = api.getMinApkVersion();
        int i = ((SparseIntArray) this.primary).get(minApkVersion, -1);
        if (i == -1) {
            int index = 0;
            // A higher cached version that was available makes this one available too
            while (true) {
                if (index >= ((SparseIntArray) this.primary).size()) {
                    i = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.primary).keyAt(index);
                if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                    i = 0;
                    break;
                }
                index++;
            }
            if (i == -1) {
                // Only when no cached answer applies is Play services asked. Whatever it returns,
                // zero or an error code, is cached under this version.
                i = ((GoogleApiAvailabilityLight) this.secondary).isGooglePlayServicesAvailable(context, minApkVersion);
            }
            ((SparseIntArray) this.primary).put(minApkVersion, i);
        }
        return i;
    }

    @Override
    public final Object construct() {
        // Never yields an object; it always throws JsonIOException with the message held in
        // primary.
        throw new com.google.gson.JsonIOException((String) this.primary);
    }

    public final void clearVersions() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Both maps are copied while holding their own locks, and the failing is done on the copies.
     * With force set every entry is failed; otherwise only entries whose flag is true. Pending
     * results get forceFailureUnlessReady, and task sources get an ApiException wrapping the
     * status.
     */
    public final void failAll(boolean force, Status status) {
        HashMap listenerSnapshot;
        synchronized ((Map) this.primary) {
            listenerSnapshot = new HashMap((Map) this.primary);
        }
        HashMap sourceSnapshot;
        synchronized ((Map) this.secondary) {
            sourceSnapshot = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) listenerSnapshot.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) sourceSnapshot.entrySet()) {
            if (force || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).setException(new com.google.android.gms.common.api.ApiException(status));
            }
        }
    }

    @Override
    public final void onBiddingTokenCollected(String token) {
        ((TokenCallback) this.primary).onSuccess(token);
    }

    @Override
    public final Object then(Task task) {
        try {
            return ((Callable) this.primary).call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 2: {
                // For example, "Bounds{lower=<lower insets> upper=<upper insets>}", using the
                // compat Insets made in the WindowInsetsAnimation.Bounds constructor.
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            }
            case 7: {
                // Lists entries from the head forward as {key:count}. Two entries give
                // "GroupedLinkedMap( {a:2}, {b:0} )".
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                PoolEntry current = ((PoolEntry) this.primary).next;
                boolean any = false;
                while (!current.equals((PoolEntry) this.primary)) {
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    sb.append(current.values != null ? current.values.size() : 0);
                    sb.append("}, ");
                    current = current.next;
                    any = true;
                }
                // Drops the trailing ", "; with no entries the result is "GroupedLinkedMap(  )".
                if (any) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final void unregister() {
        // The listener is removed while holding the FirebaseInstallations monitor; a reflective
        // failure is rethrown as IllegalStateException.
        synchronized ((FirebaseInstallations) this.secondary) {
            // The listener set is private to FirebaseInstallations, so it is reached by reflection.
            try {
                java.lang.reflect.Field field = FirebaseInstallations.class.getDeclaredField("fidListeners");
                field.setAccessible(true);
                ((Set) field.get(this.secondary)).remove((FidListener) this.primary);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void zza(zzaql error) {
        String details = error.toString();
        AdLog.warn("Failed to load URL: " + ((String) this.primary) + "\n" + details);
        ((UrlRequest) this.secondary).deliver(null);
    }

    /**
     * Type 7 builds the pool: a sentinel head entry and a HashMap of entries. Type 15 builds two
     * synchronized weak-key maps for failAll. Type 11 leaves both slots null. Any other type gets
     * a lock object and a LinkedHashMap, used by the work-token methods.
     */
    public MultiStore(int type) {
        this.type = type;
        if (type != 7) {
            if (type != 11) {
                if (type != 15) {
                    this.primary = new Object();
                    this.secondary = new LinkedHashMap();
                    return;
                }
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            }
            return;
        }
        this.primary = new PoolEntry(null);
        this.secondary = new HashMap();
    }

    /**
     * Stores both slots as given, with no type-specific setup.
     */
    public MultiStore(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 8: the wrapper goes in primary and an LruMap built with 5 in secondary.
     */
    public MultiStore(SourceWrapper wrapper) {
        this.type = 8;
        this.secondary = new LruMap(5);
        this.primary = wrapper;
    }

    /**
     * Type 17 stores only the tracker; primary stays null.
     */
    public MultiStore(Tracker tracker) {
        this.type = 17;
        this.secondary = tracker;
    }

    /**
     * Type 0 is the preference access used by getLongValue and insertPreference: the database in
     * primary and an insertion adapter over it in secondary.
     */
    public MultiStore(WorkDatabase database) {
        this.type = 0;
        this.primary = database;
        this.secondary = new StorageInsertAdapter(this, database, 1);
    }

    public MultiStore(TextView textView) {
        this.type = 1;
        // getClass only forces a null check on textView.
        textView.getClass();
        this.primary = textView;
    }

    public MultiStore(WindowInsetsAnimation.Bounds bounds) {
        this.type = 2;
        // Converts both animation bounds to compat Insets for toString.
        this.primary = Insets.toCompatInsets(bounds.getLowerBound());
        this.secondary = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Accepts a platform messenger binder or a compat one, and fills exactly one slot, leaving the
     * other null. Any other descriptor is logged and rejected with a RemoteException.
     */
    public MultiStore(IBinder iBinder) throws RemoteException {
        this.type = 14;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new CompatMessenger(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    public MultiStore(CompatSource source) {
        this(new SourceWrapper(source));
    }

    /**
     * Same as the three-argument constructor above, with the slots given secondary first and the
     * type last.
     */
    public MultiStore(Object secondary, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 13: the URL and its request, as read by zza.
     */
    public MultiStore(String url, UrlRequest request) {
        this.type = 13;
        this.primary = url;
        this.secondary = request;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the Throwable propagates unchanged; the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
