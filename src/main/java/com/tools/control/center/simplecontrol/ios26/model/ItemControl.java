/*
 * Serializable description of one control tile. Gson maps pkg, title, type and className by their
 * annotated names, and skips itemIcon because it is transient. getTitle returns a stored non-empty
 * title, or else picks a localized string from the numeric type.
 */
package com.tools.control.center.simplecontrol.ios26.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.tools.control.center.simplecontrol.ios26.R;

public class ItemControl {
    public transient ItemIcon itemIcon;
    @SerializedName("pkg")
    public  String pkg;
    @SerializedName("title")
    public  String title;
    @SerializedName("type")
    public int type;

    @SerializedName("className")
    public  String className;

    /**
     * Only type is set here; pkg, title and className stay null until they are assigned or filled
     * in by deserialization.
     */
    public ItemControl(int type) {
        this.type = type;
    }


    public String getTitle(Context context) {
        // A null or empty title falls through to the type lookup. Types outside 1 to 11 give an
        // empty string, so type 0 returns "" rather than a localized name.
        if (title != null && !title.isEmpty()) return title;
        switch (type) {
            case 1:
                return context.getString(R.string.flashlight);
            case 2:
                return context.getString(R.string.timer);
            case 3:
                return context.getString(R.string.calculator);
            case 4:
                return context.getString(R.string.camera);
            case 5:
                return context.getString(R.string.screen_recording);
            case 6:
                return context.getString(R.string.screen_timeout);
            case 7:
                return context.getString(R.string.saver_mode);
            case 8:
                return context.getString(R.string.voice_recorder);
            case 9:
                return context.getString(R.string.setting);
            case 10:
                return context.getString(R.string.dark_mode);
            case 11:
                return context.getString(R.string.notes);
            default:
                return "";
        }
    }
}
