package app.region;

import java.util.List;

import app.model.OrderItem;

/**
 * What the user selected in a region: the items of the order.
 */
public class RegionSelection {
    /**
     * The order's items as the user selected them in the region.
     */
    public final List<OrderItem> items;

    public RegionSelection(List<OrderItem> items) {
        this.items = items;
    }
}
