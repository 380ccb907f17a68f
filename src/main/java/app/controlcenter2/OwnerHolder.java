package app.controlcenter2;

import M0.f_2;

/**
 * Holds a ControlCenterView for the M0.f_2 interface and adds no behavior.
 */
public final class OwnerHolder implements f_2 {
    public final ControlCenterView owner;

    public OwnerHolder(ControlCenterView controlCenterView) {
        this.owner = controlCenterView;
    }
}
