package app.events.api;

import app.events.model.TrackingEvent;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The tracking server's API: one event per request, as JSON. A 2xx answer with a body means the
 * server took the event.
 */
public interface TrackingApi {
    @POST("events")
    Call<JsonObject> track(@Body TrackingEvent event);
}
