/*
 * A GoogleApi client for the "ClientTelemetry.API" Api. The static block builds that descriptor
 * once from a new client key and a ClientBuilder of kind 0, and the constructor hands everything
 * to GoogleApi.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class TelemetryClient extends GoogleApi {

    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        Api api = new Api("ClientTelemetry.API", clientBuilder, clientKey);
        API = api;
    }

    public TelemetryClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
