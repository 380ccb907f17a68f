package app.telemetry;

import com.google.android.gms.common.api.Api;

/**
 * Client builder of the ClientTelemetry.API descriptor; kind 0 is that API's. It builds no client
 * of its own, so building one fails with the base class's UnsupportedOperationException.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
