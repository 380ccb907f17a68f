/*
 * No-argument action for the preview screen chosen by kind: 0 and 2 apply the background, 1 and 3
 * show download and save error toasts, and any other kind closes the screen with a cancelled
 * result.
 */
package app.control;

import app.storage.Analytics;

import com.tools.control.center.simplecontrol.ios26.screen.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewActionHandler extends Lambda implements Function0 {
    public final int kind;
    public final PreviewActivity activity;

    public PreviewActionHandler(PreviewActivity previewActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = previewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 follows a downloaded server file and kind 2 a saved gallery file; both end in
            // the same apply step.
            case 0:
                PreviewActivity.applyBackground(this.activity);
                return unit;
            case 1:
                Analytics.showToast(this.activity, 0, "Failed to download file");
                return unit;
            case 2:
                PreviewActivity.applyBackground(this.activity);
                return unit;
            case 3:
                Analytics.showToast(this.activity, 0, "Save file error!");
                return unit;
            default:
                PreviewActivity previewActivity = this.activity;
                // Result code 0 is RESULT_CANCELED, set before finish so the caller receives it.
                previewActivity.setResult(0);
                previewActivity.finish();
                return unit;
        }
    }
}
