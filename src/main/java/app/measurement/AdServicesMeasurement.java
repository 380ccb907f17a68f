package app.measurement;

import D6.I_2;

import app.storage.f_2;

import android.net.Uri;
import android.view.InputEvent;

import com.facebook.appevents.h_2;

/**
 * Wraps the manager that MeasurementProvider.create builds. Status, trigger and source calls each
 * pass a new action holding this instance through the same wrapping chain; the deletion and web
 * calls throw.
 */
public final class AdServicesMeasurement extends MeasurementProvider {

    public final h_2 manager;

    public AdServicesMeasurement(v0.c_2 measurementManager) {
        this.manager = measurementManager;
    }

    public h4.a_2 getMeasurementStatus() {
        return com.bumptech.glide.e_2.a(f_2.e(x3.a_2.a(I_2.a), new GetStatusAction(this, null)));
    }

    /**
     * Trigger and source share one chain; only the action type and its arguments differ.
     */
    public h4.a_2 registerTrigger(Uri trigger) {
        M5.a_2.i(trigger, "trigger");
        return com.bumptech.glide.e_2.a(f_2.e(x3.a_2.a(I_2.a), new RegisterTriggerAction(this, trigger, null)));
    }

    public h4.a_2 deleteRegistrations(v0.a_2 deletionRequest) {
        M5.a_2.i(deletionRequest, "deletionRequest");
        // Unsupported here; always throws.
        throw null;
    }

    @Override
    public h4.a_2 registerSource(Uri attributionSource, InputEvent inputEvent) {
        M5.a_2.i(attributionSource, "attributionSource");
        return com.bumptech.glide.e_2.a(f_2.e(x3.a_2.a(I_2.a), new RegisterSourceAction(this, attributionSource, inputEvent, null)));
    }

    public h4.a_2 registerWebSource(v0.d_2 request) {
        M5.a_2.i(request, "request");
        // Unsupported here; always throws.
        throw null;
    }

    public h4.a_2 registerWebTrigger(v0.e_2 request) {
        M5.a_2.i(request, "request");
        // Unsupported here; always throws.
        throw null;
    }
}
