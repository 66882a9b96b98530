/*
 * Answers questions about the orders a store holds for an id string, and turns selected orders
 * into a sync Completable. Each query method fetches the order collection again from orderSource
 * and scans it, so no results are kept between calls. processOrders builds an Rx pipeline over
 * that collection and logs and swallows its errors. A second constructor adds an optional card
 * source, and the card methods fall back to empty lists when it is absent.
 */
package app.order2;

import ab.LoggingCallback;

import cg.CapturingCallback;

import com.lanviren.core.log.Logger;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import app.analytics.EventMapper;
import app.analytics.OrderSyncFunction;
import app.analytics.StreamMappers;

import sg.Order;

import app.logging.LoggerProvider;

import vg.OrderStore;

import z3.OrderChecks;
import z3.OrderFilters;

import zd.OrderId;
import zd.OrderStatus;

public class OrderRepository {
    /**
     * One logger per instance, obtained for this class and used only by processOrders' error
     * handler.
     */
    public final Logger logger = LoggerProvider.instance.forClass(OrderRepository.class, null);
    public final OrderStore orderSource;

    public OrderRepository(OrderStore orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Returns the first order, in the store's iteration order, whose id is in ids. A null or empty
     * ids, or no match, gives null.
     */
    public Order findMatchingOrder(String id, Collection<OrderId> ids) {
        Collection<Order> orders = orderSource.ordersFor(id);
        if (ids != null && !ids.isEmpty()) {
            for (Order order : orders) {
                if (ids.contains(order.data.id)) {
                    return order;
                }
            }
        }
        return null;
    }

    /**
     * Collects the ids of orders whose status is ACCEPTED. The set drops duplicate ids, and when
     * no order is accepted the result is an empty set rather than null.
     */
    public Collection<OrderId> acceptedOrderIds(String id) {
        Collection<Order> orders = orderSource.ordersFor(id);
        HashSet<OrderId> result = new HashSet<>();
        for (Order order : orders) {
            boolean accepted = false;
            if (order.data.status == OrderStatus.ACCEPTED) {
                accepted = true;
            }
            if (accepted) {
                result.add(order.data.id);
            }
        }
        return result;
    }

    /**
     * True only when some order is both active and listed in ids. A null or empty ids gives false
     * without checking any order.
     */
    public boolean hasActiveOrder(String id, Collection<OrderId> ids) {
        Collection<Order> orders = orderSource.ordersFor(id);
        if (ids != null && !ids.isEmpty()) {
            for (Order order : orders) {
                if (order.isActive() && ids.contains(order.data.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty ids returns the value from Completable.complete() without building the
     * stream, so the store lookup is the only work done.
     */
    public io.reactivex.Completable processOrders(String id, Collection<OrderId> ids) {
        Collection<Order> orders = orderSource.ordersFor(id);
        if (ids != null && !ids.isEmpty()) {
            // A null collection from the store throws here at once, with the message "source is
            // null", before any stream exists, instead of failing through the Completable.
            Objects.requireNonNull(orders, "source is null");
            // Keeps the orders that pass the filter built from ids and both shared filters, maps
            // them, gathers the results into one list and then a set, and hands that set to
            // OrderSyncFunction to produce the Completable.
            io.reactivex.Completable completable = RxJavaPlugins.onAssembly(new ObservableFromIterable<>(orders))
                    .filter(new CapturingCallback(ids))
                    .filter(OrderFilters.PRIMARY_FILTER)
                    .filter(OrderChecks.SECONDARY_FILTER)
                    .map(StreamMappers.ORDER_MAPPER)
                    .toList()
                    .map(EventMapper.ToHashSet)
                    .flatMapCompletable(new OrderSyncFunction(this));
            // Errors are logged and then turned into completion, so a subscriber never receives an
            // error from this Completable.
            return completable.doOnError(new LoggingCallback(logger, 13)).onErrorComplete();
        }
        return io.reactivex.Completable.complete();
    }

    public Collection<Collection<Order>> getOrderGroups() {
        return orderSource.allGroups();
    }

    /**
     * The user's saved cards with the tariffs they pay with; none without a card source.
     */
    public repository.CardSourceRepository cards;

    /**
     * Chains to the one-argument constructor so orderSource is set the same way, then adds the
     * card source.
     */
    public OrderRepository(OrderStore orderSource, repository.CardSourceRepository cards) {
        this(orderSource);
        this.cards = cards;
    }

    /**
     * Without a card source, each call returns a new empty list.
     */
    public Collection<storage.StoredCard> getCards() {
        return cards != null ? cards.getCards() : new java.util.ArrayList<>();
    }

    /**
     * The stored cards now and each time the saved cards change.
     */
    public io.reactivex.Observable<Collection<storage.StoredCard>> observeCards() {
        // Without a card source, the stream emits one empty list and completes.
        return cards != null ? cards.observeCards() : io.reactivex.Observable.just(new java.util.ArrayList<>());
    }
}
