package com.tools.control.center.simplecontrol.ios26.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ItemControl {
    /**
     * Marked transient, so standard Java serialization leaves itemIcon out and it must be set
     * again after loading.
     */
    public transient ItemIcon itemIcon;
    @SerializedName("pkg")
    public  String pkg;
    @SerializedName("title")
    public  String title;
    @SerializedName("type")
    public int type;

    @SerializedName("className")
    public  String className;

    public ItemControl(int type) {
        this.type = type;
    }


    /**
     * A stored title that is neither null nor empty wins. Otherwise the label comes from a string
     * resource chosen by type. An unlisted type gives an empty string, never null.
     */
    public String getTitle(Context context) {
        if (title != null && !title.isEmpty()) return title;
        switch (type) {
            case 1:
                return context.getString(2131951792);
            case 2:
                return context.getString(2131952033);
            case 3:
                return context.getString(2131951674);
            case 4:
                return context.getString(2131951682);
            case 5:
                return context.getString(2131952002);
            case 6:
                return context.getString(2131952004);
            case 7:
                return context.getString(2131951999);
            case 8:
                return context.getString(2131951858);
            case 9:
                return context.getString(2131952013);
            case 10:
                return context.getString(2131951759);
            case 11:
                return context.getString(2131951935);
            default:
                return "";
        }
    }
}
