package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;

/**
 * Client for the ClientTelemetry.API descriptor, which the static block builds once. The
 * constructor forwards everything to the base class.
 */
public final class TelemetryClient extends j_2 {

    public static final g_2 API;

    static {
        f_2 clientKey = new f_2();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        g_2 api = new g_2("ClientTelemetry.API", clientBuilder, clientKey);
        API = api;
    }

    public TelemetryClient(Context context, g_2 api, com.google.android.gms.common.api.c_2 options, i_2 settings) {
        super(context, api, options, settings);
    }
}
