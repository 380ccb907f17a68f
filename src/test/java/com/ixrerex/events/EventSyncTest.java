/*
 * Checks three things under Robolectric. An event sent through AdEventBuilder becomes a row in the
 * Room DAO reached through NativeAdSlot. SyncEventWorker posts stored rows to a local
 * TrackingServer, deletes the accepted ones and keeps the refused ones, and logs when the store is
 * empty. The manifest's Application enqueues unique work named "SyncEventWorker". Every DAO call
 * and worker run goes through offMainThread, and the worker test points the API at the local
 * server with the "tracking.base.url" property, clearing that property and
 * TrackingApiHolder.instance again in finally.
 */
package com.ixrerex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import analytics.AdEventBuilder;
import app.events.NativeAdSlot;
import app.events.api.TrackingApiHolder;
import app.events.model.TrackingEvent;
import app.events.server.TrackingServer;

import com.google.gson.JsonObject;
import com.ixrerex.events.sync.SyncEventWorker;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import tracking.TrackingDao;

/** The event store and its sync: ad events reach EventDB, the worker sends them, the app schedules it. */
@RunWith(RobolectricTestRunner.class)
public class EventSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(application = Application.class)
    public void adEventsReachTheEventStore() throws Exception {
        AdEventBuilder event = new AdEventBuilder();
        event.setEventName("ad_paid_store_test");
        event.setAdFormat("native");
        event.setAdUnitId("unit-1");
        event.setPlacement("native_full_home");
        event.setValue(0.25);
        event.setCurrency("USD");
        event.send(app);

        // Polls up to 200 times with a 20 ms sleep, about 4 s plus query time, so a row written
        // after send returns is still found.
        TrackingEvent stored = null;
        for (int i = 0; i < 200 && stored == null; i++) {
            // Each pass reads every row off the main thread; if several rows carry the name, the
            // last one read is kept.
            for (TrackingEvent e : offMainThread(() -> NativeAdSlot.getInstance(app).eventDao.getAll())) {
                if ("ad_paid_store_test".equals(e.eventName)) {
                    stored = e;
                }
            }
            Thread.sleep(20);
        }
        assertEquals("native_full_home", stored.placement);
        assertEquals("native", stored.adFormat);
        assertEquals("unit-1", stored.adUnitId);
        // A delta of 0 demands the exact double that was set.
        assertEquals(0.25, stored.value, 0);
        assertEquals("USD", stored.currency);
    }

    @Test
    @Config(application = Application.class)
    public void workerSendsEventsDropsTheAcceptedKeepsTheRefused() throws Exception {
        TrackingDao dao = NativeAdSlot.getInstance(app).eventDao;
        TrackingServer server = TrackingServer.start(0);
        try {
            // Set before the worker is built, and TrackingApiHolder.instance is cleared next, so
            // the worker's client is made after the property points at this server.
            System.setProperty("tracking.base.url", server.baseUrl());
            TrackingApiHolder.instance = null;
            List<TrackingEvent> left = offMainThread(() -> {
                // Emptying the table first leaves exactly the two rows inserted here, which is
                // what the size check on the remaining rows counts on.
                dao.delete(dao.getAll());
                TrackingEvent accepted = new TrackingEvent();
                accepted.eventName = "ad_click_sync_test";
                dao.insert(accepted);
                dao.insert(new TrackingEvent()); // no name: the server refuses it
                // doWork runs directly on the executor thread; it must report success even though
                // the server refused one of the two events.
                assertEquals(ListenableWorker.Result.success(), newWorker().doWork());
                return dao.getAll();
            });
            boolean sent = false;
            for (JsonObject json : server.received()) {
                // Uses |= so any body in the received list with the name sets sent, whatever its
                // order.
                sent |= "ad_click_sync_test".equals(json.get("eventName").getAsString());
            }
            assertTrue(sent);
            // Only the nameless, refused row may remain after the run.
            assertEquals(1, left.size());
            assertNull(left.get(0).eventName);

            // Clearing the log keeps messages from the first run out of the check below.
            ShadowLog.clear();
            offMainThread(() -> {
                dao.delete(dao.getAll());
                return newWorker().doWork();
            });
            // The empty-store run must log this exact message under the tag "EventDataSource".
            assertTrue(ShadowLog.getLogsForTag("EventDataSource").stream()
                    .anyMatch(log -> log.msg.equals("no data tracking local")));
        } finally {
            server.stop();
            System.clearProperty("tracking.base.url");
            TrackingApiHolder.instance = null;
        }
    }

    @Test
    public void applicationSchedulesTheSync() throws Exception {
        // The future is awaited for at most 10 s, and exactly one unfinished entry must exist
        // under the unique name.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncEventWorker").get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertFalse(work.get(0).getState().isFinished());
    }

    private SyncEventWorker newWorker() {
        // Runnable::run as the task executor runs anything the worker hands to it inline, on the
        // caller's thread. Run attempt 0 and null for the remaining services suffice for a direct
        // doWork call.
        return new SyncEventWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
    }

    /** Room refuses the main thread, as the app's own callers never use it. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        // Uses a fresh thread for each call and shuts it down afterwards. An assertion failing
        // inside the callable comes back from get as an ExecutionException, and a hang fails after
        // 30 s.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            thread.shutdown();
        }
    }
}
