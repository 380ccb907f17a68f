/*
 * Display data for one icon, built in one of two ways. The first constructor builds an app entry
 * from a package, class name, label and drawable. The second builds a built-in control from a
 * numeric type, which chooses a localized label and a drawable resource id. Each constructor
 * leaves the other path's fields at their defaults: an app entry keeps type -1 and image 0, and a
 * typed entry keeps pkg, className and icon null.
 */
package com.tools.control.center.simplecontrol.ios26.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.tools.control.center.simplecontrol.ios26.R;

public class ItemIcon {


    public String label;
    public String pkg;
    public String className;
    /**
     * Drawable resource id, set only by the type constructor; it stays 0 for entries built from a
     * package.
     */
    public int image;
    /**
     * Starts at -1 so an entry from the package constructor has no built-in type; the type
     * constructor overwrites it with the value passed in.
     */
    public int type = -1;
    public Drawable icon;

    public ItemIcon(String pkg, String className, String label, Drawable icon) {
        this.pkg = pkg;
        this.className = className;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Some labels differ from ItemControl.getTitle for the same number. For example, type 2 is
     * labelled clock here but timer there, and type 7 is labelled battery here but saver mode
     * there.
     */
    public ItemIcon(int type, Context context) {
        this.type = type;
        switch (type) {
            case 1: {
                label = context.getString(R.string.flash);
                image = R.drawable.ic_control_flashlight;
                break;
            }
            case 2: {
                label = context.getString(R.string.clock);
                image = R.drawable.ic_control_clock;
                break;
            }
            case 3: {
                label = context.getString(R.string.calculator);
                image = R.drawable.ic_control_calculator;
                break;
            }
            case 4: {
                label = context.getString(R.string.camera);
                image = R.drawable.ic_control_camera;
                break;
            }
            case 5: {
                label = context.getString(R.string.screen_recording);
                image = R.drawable.ic_control_record;
                break;
            }
            case 6: {
                label = context.getString(R.string.screen_timeout);
                image = R.drawable.ic_control_timeout;
                break;
            }
            case 7: {
                label = context.getString(R.string.battery);
                image = R.drawable.ic_control_saver;
                break;
            }
            case 8: {
                label = context.getString(R.string.voice_recorder_title);
                image = R.drawable.ic_control_vibrate;
                break;
            }
            case 11: {
                label = context.getString(R.string.notes);
                image = R.drawable.ic_control_notes;
                break;
            }
            case 10: {
                label = context.getString(R.string.do_not_disturb);
                image = R.drawable.ic_control_dnd;
                break;
            }
            // Type 9 has no case of its own, so it lands here along with any unlisted value such
            // as 0. These get the settings label and the generic app image, while the type field
            // keeps the value that was passed.
            default:
                label = context.getString(R.string.settings);
                image = R.drawable.ic_control_app;
                break;
        }
    }

}
