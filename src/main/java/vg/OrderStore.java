package vg;

import java.util.Collection;

import io.reactivex.Completable;

import sg.Order;

import zd.OrderId;

/**
 * The orders kept on the device, by the id of whom they are for.
 */
public interface OrderStore {
    /**
     * The orders for one id; allGroups gives one such collection for each id.
     */
    Collection<Order> ordersFor(String id);

    /**
     * The orders of each id.
     */
    Collection<Collection<Order>> allGroups();

    /**
     * Marks the orders with the ids as synced with the backend.
     */
    Completable sync(Collection<OrderId> ids);
}
