package app.controlcenter;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.control2.ResultConsumer;

/**
 * The torch's state for the panel: whether it is on, the camera service once used, the context
 * and the indicator that shows the state. ControlCenterView.toggleTorch drives it.
 */
public final class TorchState {
    public boolean isOn;
    public CameraManager cameraManager;
    public final Context context;
    public final ResultConsumer indicator;

    public TorchState(Context context, ResultConsumer indicator) {
        this.context = context;
        this.indicator = indicator;
    }
}
