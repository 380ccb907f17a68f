package app.controls;

import kotlin.jvm.functions.Function1;

/** The list of controls to pick from; onItemClick gets the tapped control (async2 SwitchLambda kind 7). */
public class ControlAdapter {
    public final Function1 onItemClick;

    public ControlAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }
}
