/*
 * Actions for the controller customization screen, picked by a code fixed at construction; run
 * always delegates to perform. Code 1 saves the edited control list as JSON in prefs, notifies
 * NotificationService, then closes the screen directly or through an interstitial. Code 2 sets the
 * view model's isLoading flag. Codes 0 and 3 finish the activity. Any other code logs a back click
 * and defers code 3 through Interstitials.showThen. PreviewToggler wires codes 1 and 2 to the top
 * bar button.
 */
package app.control;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads2.AdRegistry;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import kotlin.Unit;
import functional.Action;
import kotlin.jvm.internal.Lambda;
import preview.ControlPreviewAdapter;
import app.storage.Analytics;
import app.viewmodel.MainViewModel;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import app.ads2.Interstitials;

public final class ControllerClickHandler extends Lambda implements Action {

    public final int action;

    public final ControllerActivity activity;

    public ControllerClickHandler(ControllerActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        int action = this.action;
        ControllerActivity controllerActivity = this.activity;
        switch (action) {
            case 0:
                controllerActivity.finish();
                return;
            case 1: {
                // addControlViewModel and controlAdapter are late-initialised on the activity.
                // Reaching this code before they are set throws
                // UninitializedPropertyAccessException.
                MainViewModel mainViewModel = controllerActivity.addControlViewModel;
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addControlViewModel");
                    throw null;
                }
                // Code 1 sets isLoading to false and code 2 sets it to true, so the save and edit
                // buttons flip the same flag.
                mainViewModel.isLoading.setValue(Boolean.FALSE);
                ControlPreviewAdapter controlPreviewInflater = controllerActivity.controlAdapter;
                if (controlPreviewInflater == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                    throw null;
                }
                Context context = controlPreviewInflater.context;
                // The prefs are opened from the adapter's context, not from the activity.
                SharedPreferences.Editor editor = AppPrefs.getPrefs(context).edit();
                Gson gson = new Gson();
                ArrayList controls = controlPreviewInflater.controls;
                String json;
                // A null list is written as JSON null instead of throwing.
                if (controls == null) {
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // Declares IOException for the catch clause below
                        if (false) {
                            throw (IOException) null;
                        }
                        gson.toJson(com.google.gson.JsonNull.INSTANCE, gson.newJsonWriter(stringWriter));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    json = stringWriter.toString();
                } else {
                    // Serialises with the list's runtime class and no generic type, so Gson writes
                    // each element by its own runtime type.
                    Class controlsClass = controls.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // Declares IOException for the catch clause below
                        if (false) {
                            throw (IOException) null;
                        }
                        gson.toJson(controls, controlsClass, gson.newJsonWriter(stringWriter));
                    } catch (IOException e) {
                        // A writer failure is rethrown unchecked as JsonIOException, so save
                        // aborts before prefs or the service are touched.
                        throw new JsonIOException(e);
                    }
                    json = stringWriter.toString();
                }
                // Stored under arr_control with apply, which updates the in-memory prefs at once
                // and writes to disk in the background.
                editor.putString("arr_control", json).apply();
                Intent intent = new Intent(context, NotificationService.class);
                intent.putExtra("data_id_notification", 14);
                context.startService(intent);
                // The follow-up is code 0, which closes the screen. Without interstitials it runs
                // at once; otherwise ShowCallbackWrapper type 0 runs it when the ad callback
                // completes.
                ControllerClickHandler finishHandler = new ControllerClickHandler(controllerActivity, 0);
                if (!controllerActivity.interEnabled) {
                    finishHandler.run();
                } else {
                    AdRegistry.getInstance().getLoadInterstitial().showInter(controllerActivity, true, new ShowCallbackWrapper(finishHandler, 0));
                }
                // The save event is logged after the finish has been run or handed to the ad call.
                Analytics.logEvent(controllerActivity, "click", "btn_save", "customize_controllers_scr");
                return;
            }
            case 2: {
                MainViewModel mainViewModel2 = controllerActivity.addControlViewModel;
                if (mainViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addControlViewModel");
                    throw null;
                }
                mainViewModel2.isLoading.setValue(Boolean.TRUE);
                Analytics.logEvent(controllerActivity, "click", "btn_edit", "customize_controllers_scr");
                return;
            }
            case 3:
                controllerActivity.finish();
                return;
            default:
                controllerActivity.getClass();
                Analytics.logEvent(controllerActivity, "click", "btn_back", "customize_controllers_scr");
                // Defers code 3, which finishes the activity, through Interstitials.showThen with
                // the interEnabled flag.
                Interstitials.showThen(controllerActivity, controllerActivity.interEnabled, new ControllerClickHandler(controllerActivity, 3));
                return;
        }
    }
}
