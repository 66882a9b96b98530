package core;

import java.util.ArrayList;
import java.util.List;

import framework.Actor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's state: the orders it knows, the streams that tell of their changes, and the component
 * that the screens use.
 */
public class AppState implements Actor<AppState> {
    public final Scheduler scheduler;

    /**
     * The orders known now; changes are announced on the three streams below.
     */
    public final List<PickupRequest> orders = new ArrayList<>();
    public final PublishSubject<PickupRequest> orderChanges = PublishSubject.create();
    public final PublishSubject<PickupRequest> orderAdditions = PublishSubject.create();
    public final PublishSubject<PickupRequest> orderRemovals = PublishSubject.create();
    public final Observable<PickupRequest> ordersChanged;
    public final Observable<PickupRequest> orderAdded;
    public final Observable<PickupRequest> orderRemoved;

    public AppComponent component;

    public AppState(Scheduler scheduler) {
        this.scheduler = scheduler;
        this.ordersChanged = orderChanges;
        this.orderAdded = orderAdditions;
        this.orderRemoved = orderRemovals;
    }

    /**
     * Adds the order, or replaces the one with its id, and announces it.
     */
    public void putOrder(PickupRequest order) {
        int index = orders.indexOf(order);
        if (index < 0) {
            orders.add(order);
            orderAdditions.onNext(order);
        } else {
            orders.set(index, order);
            orderChanges.onNext(order);
        }
    }

    public void removeOrder(PickupRequest order) {
        if (orders.remove(order)) {
            orderRemovals.onNext(order);
        }
    }
}
