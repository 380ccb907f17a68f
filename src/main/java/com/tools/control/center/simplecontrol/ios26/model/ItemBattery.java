/*
 * Immutable pair of a boolean flag and an int value, set once in the constructor and only read
 * back through the getters.
 */
package com.tools.control.center.simplecontrol.ios26.model;

public class ItemBattery {
    private boolean isChange;
    private int per;

    public ItemBattery(boolean isChange, int per) {
        this.isChange = isChange;
        this.per = per;
    }

    public int getPer() {
        return this.per;
    }

    public boolean isChange() {
        return this.isChange;
    }
}
