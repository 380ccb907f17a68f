package app.nightshift;

import android.content.Context;
import android.view.View;

import tooltip.TooltipCallback;

/** The night shift tint: a full-screen window of the chosen colour that passes touches through. */
public final class NightShiftView extends View {
    public TooltipCallback nightShiftResult;

    public NightShiftView(Context context) {
        super(context);
    }

    public void setNightShiftResult(TooltipCallback callback) {
        this.nightShiftResult = callback;
    }
}
