package app.control2;

import java.util.concurrent.TimeUnit;

import lazy.LazyValue;

import logging.HttpLogger;

import netutil.DurationUtil;

import network.ClientBuilder;
import network.HttpClient;

public abstract class NetworkConfig {
    public static final HttpClient httpClient;
    public static final LazyValue retrofitLazy;
    public static final LazyValue apiLazy;

    static {
        HttpLogger loggingInterceptor = new HttpLogger();
        loggingInterceptor.level = 2;
        ClientBuilder builder = new ClientBuilder();
        builder.interceptors.add(loggingInterceptor);

        TimeUnit unit = TimeUnit.SECONDS;
        // Read and connect timeouts are both 60 seconds, stored in milliseconds.
        long duration = 60;

        builder.readTimeoutMillis = DurationUtil.toMillis(duration, unit);
        builder.connectTimeoutMillis = DurationUtil.toMillis(duration, unit);
        builder.retryOnFailure = true;

        // The client must be assigned before the lazies, because ApiProvider reads httpClient when
        // it builds the REST client.
        httpClient = new HttpClient(builder);

        retrofitLazy = new LazyValue(ApiProvider.retrofitFactory);

        apiLazy = new LazyValue(ApiProvider.apiFactory);
    }
}
