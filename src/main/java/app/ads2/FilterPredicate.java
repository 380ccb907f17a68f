/*
 * Tests items in one of two modes chosen by the constructor tag: tag 0 accepts an AdEntry whose
 * isActive() is true, and any other tag accepts a ControlItemView only if it is an
 * ItemControlTile.
 */
package app.ads2;

import adcore.AdEntry;

import control.tile.ItemControlTile;

import items.ControlItemView;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int tag;

    public FilterPredicate(int i) {
        this.tag = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.tag) {
            case 0:
                return ((AdEntry) obj).isActive();
            default:
                ControlItemView controlItemView = (ControlItemView) obj;
                return controlItemView instanceof ItemControlTile;
        }
    }
}
