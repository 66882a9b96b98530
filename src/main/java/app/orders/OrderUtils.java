package app.orders;

import java.util.Collections;
import java.util.List;

import app.model.OrderItem;
import app.region.RegionSelection;

/**
 * Reads of an order's selection.
 */
public final class OrderUtils {
    private OrderUtils() {
    }

    /**
     * The items of the selection; none for no selection.
     */
    public static List<OrderItem> itemsOf(RegionSelection selection) {
        // Gives the selection's own list, not a copy; the empty list for no selection cannot be
        // changed.
        return selection == null || selection.items == null ? Collections.emptyList() : selection.items;
    }
}
