/*
 * Click handler whose type field picks one of two actions. Type 0 handles a language row tap:
 * target is a LanguageViewHolder and argument a LanguageItem; it logs a select event and passes
 * the item to the holder's callback. Any other type opens a color picker dialog for a
 * ColorPickerRow target, with a Context argument. It stacks a color wheel, a lightness slider and
 * an alpha slider in a vertical layout and links both sliders to the wheel. It then wires OK and
 * cancel, shows the dialog, and restyles its title and message text.
 */
package app.language;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.TypedDelegate;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

import app.ui.AppDialog;
import app.colorwheel.WheelRenderer;
import app.ui.DialogBuilder;
import app.ui.DialogParams;
import app.ui.DialogViews;

import app.controlcenter.position.ColorPickerRow;
import app.controlcenter.position.RowDecorator;

import app.colorpicker.ColorPickerListener;
import app.colorpicker.ColorPickerState;
import app.colorpicker.DialogButtonListener;

import app.internal.Intrinsics;

import app.picker.PickerCallback;

import app.widget.WheelListener;

import app.colorwheel.ColorWheelAttrs;
import app.colorwheel.ColorWheelView;

import app.slider.AlphaSlider;
import app.slider.LightnessSlider;

import logging.AdLogger;

import app.storage.Analytics;

import java.util.ArrayList;
import com.tools.control.center.simplecontrol.ios26.R;

public final class SelectionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * target and argument are cast according to type inside onClick, so a mismatched pair fails
     * with ClassCastException on the first click.
     */
    public final Object argument;

    public SelectionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LanguageViewHolder holder = (LanguageViewHolder) obj2;
                LanguageItem item = (LanguageItem) obj;
                Intrinsics.checkParam(holder, "this$0");
                Intrinsics.checkParam(item, "$item");
                Context context = holder.itemView.getContext();
                Intrinsics.checkValue(context, "getContext(...)");
                // The event label is built from the item code; for example, code "ja" logs
                // "btn_ja" on the language_scr screen.
                Analytics.logEvent(context, "select", "btn_" + item.code, "language_scr");
                // This listener only logs and forwards; the holder's callback handles the
                // selection.
                holder.listener.map(item);
                return;
            default:
                ColorPickerRow row = (ColorPickerRow) obj2;
                Context context2 = (Context) obj;
                int noSelection = ColorPickerRow.NO_SELECTION;
                Analytics.logEvent(context2, "click", "btn_color", "drawer_color_scr");
                Context context3 = row.getContext();
                // Gathers the wheel and both sliders as they are created; it is handed to the OK
                // listener built further down.
                ColorPickerState state = new ColorPickerState();
                // Five empty preset slots. The index loops below stop at the first null, so here
                // they never advance.
                Integer[] colors = {null, null, null, null, null};
                // Adding 0.5 before the int cast rounds a positive pixel size to the nearest whole
                // pixel, e.g. 15.6 becomes 16.
                int resource = (int) (context3.getResources().getDimension(R.dimen.picker_padding_side) + 0.5F);
                int resource2 = (int) (context3.getResources().getDimension(R.dimen.picker_padding_top) + 0.5F);
                int alphaIndex = 0;
                DialogBuilder dialogBuilder = new DialogBuilder(context3, 0);
                LinearLayout linearLayout = new LinearLayout(context3);
                // Vertical orientation with horizontal centering; there is no bottom padding.
                linearLayout.setOrientation(1);
                linearLayout.setGravity(1);
                linearLayout.setPadding(resource, resource2, resource, 0);
                // Full width and zero height with weight 1, so the wheel takes whatever vertical
                // space the two sliders leave.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
                layoutParams.weight = 1.0f;
                ColorWheelView colorWheelView = new ColorWheelView(context3);
                // These starting values are overwritten below: density by the styled attribute and
                // later by setDensity(12), and presets and selectedIndex after the loop.
                colorWheelView.density = 8;
                colorWheelView.brightness = 1.0f;
                colorWheelView.saturation = 1.0f;
                colorWheelView.presets = new Integer[]{null, null, null, null, null};
                colorWheelView.selectedIndex = 0;
                TypedDelegate createPaintDelegate = AdLogger.createPaintDelegate();
                createPaintDelegate.setPaintColor(0);
                colorWheelView.wheelPaint = (Paint) createPaintDelegate.target;
                TypedDelegate createPaintDelegate2 = AdLogger.createPaintDelegate();
                createPaintDelegate2.setPaintColor(0);
                colorWheelView.selectorPaint = (Paint) createPaintDelegate2.target;
                colorWheelView.strokePaint = (Paint) AdLogger.createPaintDelegate().target;
                colorWheelView.changeListeners = new ArrayList<>();
                // The decorators list is kept in a local so RowDecorator can be added to it after
                // the dialog params are set.
                final ArrayList arrayList = new ArrayList();
                colorWheelView.decorators = arrayList;
                colorWheelView.colorChangeListener = new WheelListener(colorWheelView, 1);
                // No AttributeSet is passed, so values come only from the context's theme, falling
                // back to density 10 and colors -1.
                TypedArray obtainStyledAttributes = context3.obtainStyledAttributes(null, ColorWheelAttrs.ATTRS);
                colorWheelView.density = obtainStyledAttributes.getInt(3, 10);
                colorWheelView.initialColor = obtainStyledAttributes.getInt(4, -1);
                colorWheelView.defaultColor = obtainStyledAttributes.getInt(10, -1);
                int rendererType = obtainStyledAttributes.getInt(12, 0);
                // Renderer 2 is used only when the attribute equals 1. For example, 0 or 5 both
                // give renderer 1.
                WheelRenderer renderer = WheelRenderer.create((rendererType == 0 || rendererType != 1) ? 1 : 2);
                colorWheelView.thumbResId = obtainStyledAttributes.getResourceId(1, 0);
                colorWheelView.borderResId = obtainStyledAttributes.getResourceId(6, 0);
                colorWheelView.setRenderer(renderer);
                colorWheelView.setDensity(colorWheelView.density);
                colorWheelView.setSelectedColor(colorWheelView.initialColor, true);
                // Recycled only after every attribute has been read.
                obtainStyledAttributes.recycle();
                state.picker = colorWheelView;
                linearLayout.addView(colorWheelView, layoutParams);
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.customView = linearLayout;
                dialogParams.title = row.getContext().getString(R.string.picker_title);
                // Replaces the attribute-derived renderer and density with renderer 1 and density
                // 12.
                colorWheelView.setRenderer(WheelRenderer.create(1));
                colorWheelView.setDensity(12);
                arrayList.add(new RowDecorator());
                String string = row.getContext().getString(R.string.picker_ok);
                // OK runs a ColorPickerListener built from the state and a row-bound
                // PickerCallback; cancel runs a DialogButtonListener bound to the row.
                PickerCallback pickerCallback = new PickerCallback(row, 23);
                ColorPickerListener colorPickerListener = new ColorPickerListener(state, pickerCallback);
                DialogParams dialogParams2 = (DialogParams) dialogBuilder.params;
                dialogParams2.positiveText = string;
                dialogParams2.positiveListener = colorPickerListener;
                String string2 = row.getContext().getString(R.string.picker_cancel);
                DialogButtonListener cancelListener = new DialogButtonListener(row, 1);
                DialogParams dialogParams3 = (DialogParams) dialogBuilder.params;
                dialogParams3.negativeText = string2;
                dialogParams3.negativeListener = cancelListener;
                Context context4 = dialogParams3.context;
                Integer wheelColorIndex = 0;
                int wheelIndex = 0;
                // Finds the preset index as half the count of leading non-null colors. With three
                // leading colors the index reaches 3/2 = 1; with all five null, as here, it stays
                // 0.
                while (wheelIndex < 5 && colors[wheelIndex] != null) {
                    wheelIndex++;
                    wheelColorIndex = wheelIndex / 2;
                }
                int selectedIndex = wheelColorIndex;
                colorWheelView.presets = colors;
                colorWheelView.selectedIndex = selectedIndex;
                Integer startColor = colors[selectedIndex];
                // A null preset falls back to -1, which as an ARGB int is opaque white.
                colorWheelView.setSelectedColor(startColor == null ? -1 : startColor, true);
                colorWheelView.setShowBorder(true);
                // Slider height is picker_slider_height rounded to whole pixels; width matches the
                // parent.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, (int) (context4.getResources().getDimension(R.dimen.picker_slider_height) + 0.5F));
                LightnessSlider lightnessSlider = new LightnessSlider(context4);
                lightnessSlider.trackPaint = (Paint) AdLogger.createPaintDelegate().target;
                lightnessSlider.thumbPaint = (Paint) AdLogger.createPaintDelegate().target;
                // The lightness slider's border paint is white with the CLEAR transfer mode, which
                // erases the pixels it draws over.
                TypedDelegate createPaintDelegate3 = AdLogger.createPaintDelegate();
                createPaintDelegate3.setPaintColor(-1);
                PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                createPaintDelegate3.setXfermode2(mode);
                lightnessSlider.borderPaint = (Paint) createPaintDelegate3.target;
                state.drawer = lightnessSlider;
                lightnessSlider.setLayoutParams(layoutParams2);
                linearLayout.addView(state.drawer);
                // Links the slider to the wheel so both reflect the wheel's color.
                colorWheelView.setLightnessSlider(state.drawer);
                LightnessSlider lightnessSlider2 = state.drawer;
                Integer lightnessColorIndex = 0;
                int lightnessIndex = 0;
                while (lightnessIndex < 5 && colors[lightnessIndex] != null) {
                    lightnessIndex++;
                    lightnessColorIndex = lightnessIndex / 2;
                }
                // The same index rule as for the wheel; all presets are null here, so the slider
                // is given null.
                lightnessSlider2.setColor(colors[lightnessColorIndex.intValue()]);
                state.drawer.setShowBorder(true);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, (int) (context4.getResources().getDimension(R.dimen.picker_slider_height) + 0.5F));
                AlphaSlider alphaSlider = new AlphaSlider(context4);
                alphaSlider.trackPaint = (Paint) AdLogger.createPaintDelegate().target;
                alphaSlider.thumbPaint = (Paint) AdLogger.createPaintDelegate().target;
                alphaSlider.borderPaint = (Paint) AdLogger.createPaintDelegate().target;
                TypedDelegate createPaintDelegate4 = AdLogger.createPaintDelegate();
                createPaintDelegate4.setPaintColor(-1);
                createPaintDelegate4.setXfermode2(mode);
                alphaSlider.checkerPaint = (Paint) createPaintDelegate4.target;
                alphaSlider.overlayPaint = (Paint) AdLogger.createPaintDelegate().target;
                state.colorBar = alphaSlider;
                alphaSlider.setLayoutParams(layoutParams3);
                linearLayout.addView(state.colorBar);
                colorWheelView.setAlphaSlider(state.colorBar);
                AlphaSlider alphaSlider2 = state.colorBar;
                Integer alphaColorIndex = 0;
                // alphaIndex was declared at the top of this branch and starts at 0, so this loop
                // repeats the same index rule.
                while (alphaIndex < 5 && colors[alphaIndex] != null) {
                    alphaIndex++;
                    alphaColorIndex = alphaIndex / 2;
                }
                alphaSlider2.setColor(colors[alphaColorIndex.intValue()]);
                state.colorBar.setShowBorder(true);
                // The dialog is shown before its window background is set; getWindow is
                // null-checked.
                AppDialog create = dialogBuilder.create();
                create.show();
                if (create.getWindow() != null) {
                    create.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
                }
                // Only title and message views that exist are recolored with dialog_text and
                // resized to 16 sp.
                DialogViews dialogViews = create.views;
                TextView textView = dialogViews.titleView;
                TextView textView2 = dialogViews.messageView;
                if (textView != null) {
                    AppPrefs.applyTextColor(textView, R.color.dialog_text);
                    textView.setTextSize(2, 16.0f);
                }
                if (textView2 != null) {
                    AppPrefs.applyTextColor(textView2, R.color.dialog_text);
                    textView2.setTextSize(2, 16.0f);
                    return;
                }
                return;
        }
    }
}
