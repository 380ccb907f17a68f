/*
 * Lazy factories for NetworkConfig: one shared instance builds the Retrofit client and the other
 * creates the wallpaper API from it. The API factory reads NetworkConfig.retrofitLazy, so the
 * first request for the API also triggers the Retrofit build.
 */
package app.control2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import okhttp3.OkHttpClient;


import retrofit2.Retrofit;

public final class ApiProvider extends Lambda implements Function0 {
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
                return ((Retrofit) NetworkConfig.retrofitLazy.getValue()).create(WallpaperApi.class);
            default:
                Retrofit.Builder builder = new Retrofit.Builder();
                // The wallpaper.base.url system property can replace the built-in base URL.
                builder.baseUrl(System.getProperty("wallpaper.base.url", "https://cdn.example/data/control/"));
                OkHttpClient okHttpClient = NetworkConfig.httpClient;
                // The client must already be set by NetworkConfig's static block; a null client
                // fails here with "client == null".
                Objects.requireNonNull(okHttpClient, "client == null");
                builder.client(okHttpClient);
                Gson gson = new Gson();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                // Gson turns JSON responses into the model objects.
                builder.addConverterFactory(converterFactory);
                return builder.build();
        }
    }
}
