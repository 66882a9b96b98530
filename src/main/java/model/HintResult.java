package model;

import domain.Location;

import hintmodel.HintItem;

/**
 * The place of a picked hint, with its address and point, and the hint row it was picked from
 * (none for a point picked on the map).
 */
public class HintResult extends zd.PlaceInfo {
    public final HintItem item;

    /**
     * The address and point go to the base class; the item is null for a point picked on the map.
     */
    public HintResult(Address address, Location point, HintItem item) {
        super(address, point);
        this.item = item;
    }
}
