package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The screen-record tile's job: opens the recorder app chosen on the recorder screen
 * ("recorder_app"), or that screen itself when none is chosen or the app is gone.
 */
public final class ControlResultJob implements Function2<Object, Object, Object> {
    public final Context context;

    public ControlResultJob(Context context, Object completion) {
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String pkg = AppPrefs.getPrefs(context).getString("recorder_app", "");
        Intent intent = pkg == null || pkg.isEmpty() ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            intent = new Intent(context, RecorderActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("ControlResultJob", "open recorder", e);
        }
        return Unit.INSTANCE;
    }
}
