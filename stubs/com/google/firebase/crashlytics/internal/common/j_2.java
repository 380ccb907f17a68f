// Stand-in for Firebase Messaging's connectivity-wait sync task (its class is internal): the
// context, whether a sync is due, and the messaging object (d) that queues it.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public class j_2 implements Runnable {
    public final Context context;
    public Object d;
    public boolean due;

    public j_2(Context context, Object messaging) {
        this.context = context;
        this.d = messaging;
    }

    public Context a() {
        return context;
    }

    public boolean b() {
        return due;
    }

    /** Queues this sync to run after the delay. */
    public void enqueueTaskWithDelaySeconds(long delaySeconds) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this, delaySeconds * 1000L);
    }

    @Override
    public void run() {
        due = false;
    }
}
