/*
 * Uploads locally stored tracking events in the background on a periodic WorkManager schedule.
 * schedule enqueues unique periodic work, and each run of doWork reads every stored event from
 * dataSource.eventDao. On first use it builds the shared TrackingApi client in TrackingApiHolder,
 * then sends the events one at a time. Events whose response carries a body are gathered and
 * handed to a PostedTask that runs inside a database transaction, and a run that does not throw
 * reports success.
 */
package com.ixrerex.events.sync;

import com.ixrerex.events.database.EventDB;

import okhttp3.OkHttpClient;

import androidx.work.ListenableWorker.Result;

import app.debug.DebugConfig;

import app.events.NativeAdSlot;

import app.events.model.TrackingEvent;

import app.events.api.TrackingApi;
import app.events.api.TrackingApiHolder;

import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scheduling.PostedTask;
import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncEventWorker extends Worker {

    /**
     * Fetched once per worker instance; doWork reads both its eventDao and its database from it.
     */
    public final NativeAdSlot dataSource;

    public SyncEventWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        dataSource = NativeAdSlot.getInstance(context);
    }

    /**
     * Runs the sync about every 15 minutes while the network is up; an existing schedule is kept.
     */
    public static void schedule(Context context) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncEventWorker.class, 15, TimeUnit.MINUTES)
                .setConstraints(constraints).build();
        // KEEP means calling this on every app start leaves an already enqueued request and its
        // timing untouched instead of replacing it.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("SyncEventWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    public final Result doWork() {
        NativeAdSlot dataSource = this.dataSource;
        // The loop below removes entries from this list, so getAll must hand back a modifiable
        // list.
        List list = (List) dataSource.eventDao.getAll();
        // A null or empty result only logs and returns success, without building the API client.
        if (list != null && !list.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + list.size());
            // Lazily create the shared tracking API client
            if (TrackingApiHolder.instance == null) {
                synchronized (TrackingApiHolder.class) {
                    // Checked again under the lock so that when two runs pass the outer check
                    // together, only the first builds the client.
                    if (TrackingApiHolder.instance == null) {
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        // Read only when the client is built, so the flag's value at the first
                        // sync decides body logging for the rest of the process.
                        if (DebugConfig.getInstance().debug) {
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                            clientBuilder.interceptors().add(interceptor);
                        }
                        OkHttpClient client = clientBuilder.build();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        // The system property tracking.base.url points runs and tests at a local server.
                        retrofitBuilder.baseUrl(System.getProperty("tracking.base.url", "https://tracking.events.example/"));
                        retrofitBuilder.client(client);
                        Gson gson = new Gson();
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                        retrofitBuilder.addConverterFactory(converterFactory);
                        TrackingApiHolder.instance = (TrackingApi) retrofitBuilder.build().create(TrackingApi.class);
                    }
                }
            }
            TrackingApi api = TrackingApiHolder.instance;
            ArrayList synced = new ArrayList<>();
            // Send events one by one, keeping those the server accepted
            do {
                // Each pass sends the head of the list and then removes it, even after an
                // IOException, so a failed event is left out of synced and is not retried in this
                // run; with three events where the second throws, synced ends up holding the first
                // and third.
                if (list.size() > 0) {
                    try {
                        TrackingEvent event = (TrackingEvent) list.get(0);
                        // execute() blocks on the worker's background thread, and Retrofit gives a
                        // null body for unsuccessful responses, so only accepted events are kept.
                        if (api.track(event).execute().body() != null) {
                            synced.add(event);
                        }
                    } catch (IOException e) {}
                    list.remove(0);
                }
            } while (!list.isEmpty());
            PostedTask task = new PostedTask(14, dataSource, synced);
            EventDB database = dataSource.database;
            // If task.run throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // transaction back.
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
        return Result.success();
    }
}
