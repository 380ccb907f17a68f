package com.ixrerex.events.sync;

import app.data.ShowAdViewJob;

import app.http.HttpClient;
import app.http.HttpClientBuilder;

import app.work.ResultCode;
import app.work.SuccessResult;
import app.work.WorkerResult;

import app.debug.DebugConfig;

import app.events.NativeAdSlot;

import app.events.model.TrackingEvent;

import app.events.api.TrackingApi;
import app.events.api.TrackingApiHolder;

import app.http.logging.LoggingInterceptor;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.concurrent.a_2;
import com.google.gson.Gson;

import app.retrofit.RetrofitBuilder;

import app.retrofit.converter.ConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads locally stored tracking events one by one, then runs a task built from the accepted ones
 * inside a database transaction.
 */
public class SyncEventWorker extends Worker {

    public final NativeAdSlot dataSource;

    public SyncEventWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        dataSource = NativeAdSlot.getInstance(context);
    }

    @Override
    public final WorkerResult doWork() {
        NativeAdSlot dataSource = this.dataSource;
        // The DAO may return null; null and empty lists both take the "no data" branch.
        List list = (List) dataSource.eventDao.getAll();
        if (list != null && !list.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + list.size());
            // Lazily create the shared tracking API client
            if (TrackingApiHolder.instance == null) {
                synchronized (TrackingApiHolder.class) {
                    if (TrackingApiHolder.instance == null) {
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        // The logging interceptor is added only in debug mode. The application
                        // forces debug off at startup, so it is normally absent.
                        if (DebugConfig.getInstance().debug) {
                            LoggingInterceptor interceptor = new LoggingInterceptor();
                            interceptor.level = 4;
                            clientBuilder.interceptors.add(interceptor);
                        }
                        HttpClient client = new HttpClient(clientBuilder);
                        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
                        retrofitBuilder.baseUrl("https://tracking.events.example/");
                        retrofitBuilder.client = client;
                        Gson gson = new Gson();
                        ConverterFactory converterFactory = new ConverterFactory(gson);
                        retrofitBuilder.converterFactories.add(converterFactory);
                        TrackingApiHolder.instance = (TrackingApi) retrofitBuilder.build().create(TrackingApi.class);
                    }
                }
            }
            TrackingApi api = TrackingApiHolder.instance;
            ArrayList synced = new ArrayList<>();
            // Send events one by one, keeping those the server accepted
            do {
                if (list.size() > 0) {
                    try {
                        TrackingEvent event = (TrackingEvent) list.get(0);
                        // Only a non-null response body counts as accepted. A null body keeps the
                        // event out of synced.
                        if (api.track(event).execute().body != null) {
                            synced.add(event);
                        }
                    } catch (IOException e) {}
                    list.remove(0);
                }
            } while (!list.isEmpty());
            // The task is built even when synced is empty.
            a_2 task = new a_2(14, dataSource, synced);
            ShowAdViewJob database = dataSource.database;
            // The transaction is marked successful only if task.run() returns normally. If it
            // throws, endTransaction discards the changes.
            database.beginTransaction();
            try {
                task.run();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            Log.i("EventDataSource", "no data tracking local");
        }
        // Reports success on every path, including when no event was accepted.
        return new SuccessResult(ResultCode.DEFAULT);
    }
}
