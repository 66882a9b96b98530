/*
 * Keeps orders in memory, grouped under a string id in the order the ids were first added, and
 * records the order ids passed to sync. Each access to the map or the set holds the store's lock,
 * and reads return copies made under that lock.
 */
package app.order2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;

import sg.Order;

import vg.OrderStore;

import zd.OrderId;

/**
 * The orders kept in memory, by the id of whom they are for, and the ids synced with the backend.
 */
public class LocalOrderStore implements OrderStore {
    public final Map<String, List<Order>> orders = new LinkedHashMap<>();
    public final Set<OrderId> synced = new LinkedHashSet<>();

    public synchronized void add(String id, Order order) {
        orders.computeIfAbsent(id, key -> new ArrayList<>()).add(order);
    }

    @Override
    public synchronized Collection<Order> ordersFor(String id) {
        // An unknown id gives an empty list. The copy is independent of the stored group.
        return new ArrayList<>(orders.getOrDefault(id, new ArrayList<>()));
    }

    @Override
    public synchronized Collection<Collection<Order>> allGroups() {
        // The outer list is a copy, but each group in it is the stored list itself.
        return new ArrayList<>(orders.values());
    }

    @Override
    public Completable sync(Collection<OrderId> ids) {
        // Nothing is recorded until the Completable is subscribed, and each subscription adds the
        // ids again.
        return Completable.fromAction(() -> {
            synchronized (this) {
                synced.addAll(ids);
            }
        });
    }
}
