/*
 * Handles a dialog's positive click in one of two ways, fixed by which constructor built it. Kind
 * 0 reads the colour chosen on the wheel in a ColorPickerState and paints it fully opaque on the
 * row's preview dot. It then merges the colour's red, green and blue into the panel's
 * notificationColor, keeping the old alpha, tints the opacity seek bar and saves. Kind 1 wraps the
 * payload text in a plain-text ACTION_SEND chooser titled "Share via" and hands it to S_2.p
 * together with the share host's a.
 */
package app.colorpicker;

import W2.k_2;

import a3.S_2;
import a3.j_2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import app.storage.Analytics;

import app.picker.PickerCallback;

import app.controlcenter.position.ColorClickListener;
import app.controlcenter.position.ColorPickerRow;
import app.controlcenter.position.PositionPanel;
import app.controlcenter.position.ShadowDotView;

public final class ColorPickerListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the colour path; onClick sends every other value, including the 1 set by the share
     * constructor, to the share path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ColorPickerListener(j_2 shareHost, String text) {
        this.kind = 1;
        this.target = shareHost;
        this.payload = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ColorPickerState colorPickerState = (ColorPickerState) this.payload;
                PickerCallback colorDialogCallback = (PickerCallback) this.target;
                app.colorwheel.ColorWheelView picker = colorPickerState.picker;
                int selectedColor = picker.getSelectedColor();
                picker.getAllColors();
                ColorPickerRow colorPickerRow = (ColorPickerRow) colorDialogCallback.target;
                int noSelection = ColorPickerRow.NO_SELECTION;
                // The selection is logged before any state changes.
                Analytics.logEvent(colorPickerRow.getContext(), "select", "btn_ok", "drawer_color_scr");
                ShadowDotView shadowDotView = colorPickerRow.preview;
                Paint paint = shadowDotView.shadowPaint;
                // Alpha is forced to 255 after setColor, so the preview dot is opaque even when
                // the wheel colour is translucent.
                paint.setColor(selectedColor);
                paint.setAlpha(255);
                shadowDotView.invalidate();
                ColorClickListener colorClickListener = (ColorClickListener) colorPickerRow.result;
                PositionPanel positionPanel = colorClickListener.owner;
                // Only the RGB channels change: with notificationColor 0x80FF0000 and a pick of
                // 0xFF00FF00, the result is 0x8000FF00.
                int alpha = Color.alpha(positionPanel.notificationColor);
                int red = Color.red(selectedColor);
                int green = Color.green(selectedColor);
                int blue = Color.blue(selectedColor);
                positionPanel.notificationColor = Color.argb(alpha, red, green, blue);
                int red2 = Color.red(colorClickListener.owner.notificationColor);
                int green2 = Color.green(colorClickListener.owner.notificationColor);
                // The seek bar gets the same colour with alpha forced to 0xFF (-16777216 is
                // 0xFF000000), so 0x8000FF00 tints it 0xFF00FF00.
                colorClickListener.owner.opacitySeekBar.setSeekBarColor(Color.blue(colorClickListener.owner.notificationColor) | (red2 << 16) | (-16777216) | (green2 << 8));
                colorClickListener.owner.saveColor();
                return;
            default:
                j_2 shareHost = (j_2) this.target;
                String str = (String) this.payload;
                S_2 utilities = k_2.B.c;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Intent createChooser = Intent.createChooser(intent.putExtra("android.intent.extra.TEXT", str), "Share via");
                S_2.p(shareHost.a, createChooser);
                return;
        }
    }

    public ColorPickerListener(ColorPickerState colorPickerState, PickerCallback colorDialogCallback) {
        this.kind = 0;
        this.payload = colorPickerState;
        this.target = colorDialogCallback;
    }
}
