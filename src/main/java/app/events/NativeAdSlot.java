package app.events;

import android.content.Context;
import android.os.Bundle;

import androidx.room.Room;

import app.events.model.TrackingEvent;

import com.ixrerex.events.database.EventDB;

import tracking.TrackingDao;

/**
 * The local store of tracking events: the analytics code adds events here, and SyncEventWorker
 * sends them to the tracking server and deletes those it accepted.
 */
public final class NativeAdSlot {
    private static volatile NativeAdSlot instance;

    public final EventDB database;
    public final TrackingDao eventDao;

    private NativeAdSlot(EventDB database) {
        this.database = database;
        this.eventDao = database.trackingDao();
    }

    public static NativeAdSlot getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeAdSlot.class) {
                if (instance == null) {
                    if (EventDB.instance == null) {
                        EventDB.instance = Room.databaseBuilder(context.getApplicationContext(), EventDB.class,
                                "tracking_events.db").build();
                    }
                    instance = new NativeAdSlot(EventDB.instance);
                }
            }
        }
        return instance;
    }

    /**
     * Stores one analytics event, off the calling thread, with the parameters that the analytics
     * builders set (ad_place or screen_name, ad_format or ad_type, ad_unit_id, value, currency,
     * detail or message).
     */
    public final void track(String eventName, Bundle params) {
        TrackingEvent event = new TrackingEvent();
        event.eventName = eventName;
        event.placement = first(params, "ad_place", "screen_name");
        event.adFormat = first(params, "ad_format", "ad_type");
        event.adUnitId = params.getString("ad_unit_id");
        event.value = params.getDouble("value");
        event.currency = params.getString("currency");
        event.detail = first(params, "detail", "message");
        event.createdAt = System.currentTimeMillis();
        database.getQueryExecutor().execute(() -> eventDao.insert(event));
    }

    private static String first(Bundle params, String key, String otherKey) {
        String value = params.getString(key);
        return value != null ? value : params.getString(otherKey);
    }
}
