/*
 * Holds the shared HTTP client and the lazily built Retrofit and wallpaper API. The static block
 * sets httpClient before creating the lazies, because the Retrofit factory reads it when first
 * evaluated. Neither lazy builds anything until its value is asked for.
 */
package app.control2;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class NetworkConfig {
    public static final OkHttpClient httpClient;
    public static final Lazy retrofitLazy;
    public static final Lazy apiLazy;

    static {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Only request and response headers are logged, not bodies.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(loggingInterceptor);

        TimeUnit unit = TimeUnit.SECONDS;
        long duration = 60;

        builder.readTimeout(duration, unit);
        builder.connectTimeout(duration, unit);
        // The 60-second read and connect timeouts apply to every request made through this client.
        builder.retryOnConnectionFailure(true);

        httpClient = builder.build();

        retrofitLazy = LazyKt.lazy(ApiProvider.retrofitFactory);

        apiLazy = LazyKt.lazy(ApiProvider.apiFactory);
    }
}
