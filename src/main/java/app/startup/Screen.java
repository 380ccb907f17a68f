package app.startup;

import android.app.Dialog;

import app.functional.Mapper;

/** A screen that lets the user pick a control in a dialog; onControlPicked gets the pick. */
public class Screen {
    public final Mapper onControlPicked;
    public Dialog dialog;

    public Screen(Mapper onControlPicked) {
        this.onControlPicked = onControlPicked;
    }
}
