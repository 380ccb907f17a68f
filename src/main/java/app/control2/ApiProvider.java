package app.control2;

import com.google.gson.Gson;

import converter.JsonConverterFactory;

import functions.BaseLambda;

import java.util.Objects;

import network.HttpClient;

import providers.Provider;

import rest.RestBuilder;
import rest.RestClient;

public final class ApiProvider extends BaseLambda implements Provider {
    /**
     * apiFactory reads retrofitLazy, so the first API instance triggers building the REST client.
     */
    public static final ApiProvider apiFactory = new ApiProvider(0);
    public static final ApiProvider retrofitFactory = new ApiProvider(1);
    public final int kind;

    public ApiProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    // Kind 0 creates the wallpaper API, any other kind builds the REST client.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((RestClient) NetworkConfig.retrofitLazy.getValue()).create(WallpaperApi.class);
            default:
                RestBuilder builder = new RestBuilder();
                // The base URL ends in "/" so relative paths such as wallpapers.json resolve
                // beneath it.
                builder.baseUrl("https://cdn.example/data/control/");
                HttpClient okHttpClient = NetworkConfig.httpClient;
                // Fails immediately with "client == null" if the shared client has not been
                // assigned yet.
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client = okHttpClient;
                // Each build gets its own Gson with default settings.
                Gson gson = new Gson();
                JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
                builder.converterFactories.add(converterFactory);
                return builder.build();
        }
    }
}
