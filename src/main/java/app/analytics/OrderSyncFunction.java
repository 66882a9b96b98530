/*
 * Hands a collection of order ids to the repository's order source to sync, and returns that sync
 * as a Completable.
 */
package app.analytics;

import java.util.Collection;

import app.order2.OrderRepository;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import zd.OrderId;

/**
 * Syncs the orders with the ids through the repository's store.
 */
public final class OrderSyncFunction implements Function<Object, CompletableSource> {
    public final OrderRepository repository;

    public OrderSyncFunction(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableSource apply(Object ids) {
        // A value that is not a Collection throws ClassCastException here, and the types of its
        // elements are not checked.
        return repository.orderSource.sync((Collection<OrderId>) ids);
    }
}
