package analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.events.NativeAdSlot;

/**
 * One ad event (load, show, click, paid...): the ad code sets its name and fields, then send logs
 * it to analytics with each field that was set as a parameter.
 */
public final class AdEventBuilder {
    private String eventName = "";
    private final Bundle params = new Bundle();

    private void put(String key, String value) {
        if (value != null) {
            params.putString(key, value);
        }
    }

    public void setEventName(String name) {
        this.eventName = name;
    }

    public void setEvent(String name) {
        setEventName(name);
    }

    public void setName(String name) {
        setEventName(name);
    }

    public void setType(String format) {
        setAdFormat(format);
    }

    /** The first configured ad unit id of the slot. */
    public void setUnit(String id) {
        put("ad_unit", id);
    }

    public void setExtra(String detail) {
        setDetail(detail);
    }

    public void setAdFormat(String format) {
        put("ad_format", format);
    }

    public void setFormat(String format) {
        setAdFormat(format);
    }

    public void setAdType(String type) {
        put("ad_type", type);
    }

    public void setAdUnitId(String id) {
        put("ad_unit_id", id);
    }

    public void setAdId(String id) {
        setAdUnitId(id);
    }

    public void setAdSource(String source) {
        put("ad_source", source);
    }

    public void setPlacement(String placement) {
        put("ad_place", placement);
    }

    public void setScreen(String screen) {
        put("screen_name", screen);
    }

    public void setAction(String action) {
        setEventName(action);
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setDetail(String detail) {
        put("detail", detail);
    }

    public void setCurrency(String currency) {
        put("currency", currency);
    }

    public void setCurrencyCode(String currency) {
        setCurrency(currency);
    }

    public void setValue(double value) {
        params.putDouble("value", value);
    }

    public void setRevenue(double value) {
        setValue(value);
    }

    /**
     * Logs the event and keeps it in the local event store for the tracking server; one without a
     * name is dropped with an error in the log.
     */
    public void send(Context context) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e("AdEventBuilder", "EventName cannot be empty");
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
        // Kept in the tracking store too, for SyncEventWorker to send.
        NativeAdSlot.getInstance(context).track(eventName, params);
    }
}
