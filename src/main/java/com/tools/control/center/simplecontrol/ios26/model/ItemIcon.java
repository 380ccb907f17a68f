package com.tools.control.center.simplecontrol.ios26.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ItemIcon {


    public String label;
    public String pkg;
    public String className;
    public int image;
    public int type = -1;
    public Drawable icon;

    /**
     * Constructor for an app entry: type stays -1, image stays 0, and only icon carries the
     * picture.
     */
    public ItemIcon(String pkg, String className, String label, Drawable icon) {
        this.pkg = pkg;
        this.className = className;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Constructor for a built-in control: label and a drawable resource id are picked by type, and
     * icon stays null. Type 9 and any unlisted type take the default entry. For types 1, 2, 7, 8,
     * 9 and 10 the label resource differs from the one ItemControl.getTitle uses, so the two
     * labels can disagree.
     */
    public ItemIcon(int type, Context context) {
        this.type = type;
        switch (type) {
            case 1: {
                label = context.getString(2131951793);
                image = 2131230973;
                break;
            }
            case 2: {
                label = context.getString(2131951697);
                image = 2131231031;
                break;
            }
            case 3: {
                label = context.getString(2131951674);
                image = 2131230950;
                break;
            }
            case 4: {
                label = context.getString(2131951682);
                image = 2131230957;
                break;
            }
            case 5: {
                label = context.getString(2131952002);
                image = 2131231008;
                break;
            }
            case 6: {
                label = context.getString(2131952004);
                image = 2131231011;
                break;
            }
            case 7: {
                label = context.getString(2131951660);
                image = 2131230945;
                break;
            }
            case 8: {
                label = context.getString(2131952176);
                image = 2131230990;
                break;
            }
            case 11: {
                label = context.getString(2131951935);
                image = 2131230944;
                break;
            }
            case 10: {
                label = context.getString(2131951760);
                image = 2131230967;
                break;
            }
            default:
                label = context.getString(2131952014);
                image = 2131231016;
                break;
        }
    }

}
