/*
 * Starts and stops order tracking on the screen context, depending on whether any known order is
 * active and not finished. attach registers a listener, passes every current order to updateOrder,
 * then subscribes OrderSubscriber indices 0 to 2 to the change, add and removal streams.
 * updateOrder maintains trackedOrders and calls applyState, which calls startTracking or
 * stopTracking only when the active or paused flag changes. detach removes the listener and
 * subscriptions, forces the inactive state and then clears view.
 */
package order.tracking;

import framework.ChildManager;

import mvi.Middleware;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import common.OrderStatusChecks;

import domain.OrderStatus;

import navigation.ScreenContext;

import core.AppComponent;
import core.AppState;
import core.PickupRequest;

public class OrderWatcher implements Middleware<AppState, AppComponent> {

    public ScreenContext<AppState, AppComponent> view;
    public final Set<PickupRequest> trackedOrders = new HashSet<>();
    public final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    public final ChildManager.Listener listener = new OrderListener(this);

    public boolean active = false;
    public boolean paused;

    @Override
    public void attach(ScreenContext<AppState, AppComponent> view) {
        this.view = view;
        // onAttach runs only when add reports that the listener was newly added, so attaching
        // twice does not fire it again.
        if (view.listeners.add(listener)) {
            listener.onAttach(view.environment.settings);
        }

        AppState state = view.state;

        Iterator<PickupRequest> iterator = state.orders.iterator();

        while (iterator.hasNext()) {
            PickupRequest order = iterator.next();
            updateOrder(order);
        }

        subscriptions.addAll(
                state.ordersChanged.subscribe(new OrderSubscriber(this, 0)),
                state.orderAdded.subscribe(new OrderSubscriber(this, 1)),
                state.orderRemoved.subscribe(new OrderSubscriber(this, 2))
        );

    }

    @Override
    public void detach(ScreenContext<AppState, AppComponent> context) {
        context.listeners.remove(listener);
        subscriptions.clear();

        // This runs before view is set to null because stopTracking goes through view. With paused
        // unchanged, stopTracking is called only if tracking was active.
        applyState(false, paused);
        trackedOrders.clear();
        view = null;
    }

    // Tracks orders that are active and not yet finished.
    public final void updateOrder(PickupRequest order) {
        OrderStatus status = order.status();
        boolean isActive = OrderStatusChecks.isActive(status),
                isFinished = OrderStatusChecks.isFinished(status);

        // An order that is both active and finished is removed. Adding keeps tracking on, while
        // removal stops it only once the set is empty, so with two tracked orders finishing in
        // turn, tracking stops on the second.
        if (isActive && !isFinished) {
            trackedOrders.add(order);
            applyState(true, paused);
        } else {
            trackedOrders.remove(order);
            if (trackedOrders.isEmpty()) {
                applyState(false, paused);
            }
        }
    }

    /**
     * Nothing happens unless the active or paused flag changes. Becoming active, or changing
     * paused while active, calls startTracking with the new paused flag. Becoming inactive calls
     * stopTracking only if tracking was active, and a pause change while inactive just stores the
     * flag.
     */
    public final void applyState(boolean nowActive, boolean nowPaused) {
        boolean wasActive = active;
        if (wasActive != nowActive || paused != nowPaused) {
            active = nowActive;
            paused = nowPaused;
            if (nowActive) {
                view.startTracking(this, nowPaused);
            } else if (wasActive) {
                view.stopTracking(this);
            }
        }
    }
}
