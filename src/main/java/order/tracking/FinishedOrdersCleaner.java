/*
 * Keeps a persisted map under the key finishedOrders, from order id to the time that order was
 * handled, so that an added order is passed on only once. On attach it drops entries older than a
 * day, saves the map if any were dropped, and subscribes to orderAdded through a SwitchConsumer
 * bound to this object. processIfNew then checks each order id against the stored map and records
 * it. detach clears the subscriptions and sets view to null, so processIfNew must not run after
 * detach.
 */
package order.tracking;

import app.lookup.SwitchConsumer;

import mvi.Middleware;

import profile.ProfileMappers;
import profile.ProfileStore;

import com.lanviren.core.log.Logger;

import persistence.ScreenStorage;

import java.util.function.Consumer;

import java.util.Iterator;
import java.util.Map;

import navigation.ScreenContext;

import core.AppComponent;
import core.AppState;
import core.PickupRequest;

public class FinishedOrdersCleaner implements Middleware<AppState, AppComponent> {

    public ScreenContext<AppState, AppComponent> view;
    public final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void attach(ScreenContext<AppState, AppComponent> context) {
        this.view = context;

        ScreenStorage storage = context.storage;
        Logger logger = ProfileStore.LOGGER;
        Map<String, Long> finishedOrders = ProfileStore.load(storage, "finishedOrders", ProfileMappers.FINISHED_ORDERS);

        // Drop entries recorded more than a day ago; the rest is saved once after the loop.
        boolean dropped = false;
        for (Iterator<String> keys = finishedOrders.keySet().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            long creationTime = finishedOrders.get(key);
            // 86400000 ms is 24 hours, so an entry stored at 10,000,000 is dropped once the clock
            // passes 96,400,000. Removal goes through the iterator so the key set is not changed
            // behind the loop.
            if (creationTime < System.currentTimeMillis() - 86400000L) {
                Logger entryLogger = ProfileStore.LOGGER;
                keys.remove();
                dropped = true;
            }
        }
        // Saving only when something was dropped avoids a write on every attach.
        if (dropped) {
            ProfileStore.save(storage, "finishedOrders", finishedOrders);
        }

        AppState state = context.state;

        subscriptions.add(state.orderAdded.subscribe(new SwitchConsumer(this)));
    }

    public final void processIfNew(PickupRequest ord, Consumer<PickupRequest> consumer) {
        ScreenStorage storage = view.storage;
        Logger logger = ProfileStore.LOGGER;
        Map<String, Long> finishedOrders = ProfileStore.load(storage, "finishedOrders", ProfileMappers.FINISHED_ORDERS);
        String orderId = ord.id().toString();
        // The consumer runs before the id is stored, so if it throws, the order is not recorded
        // and a later call processes it again.
        if (!finishedOrders.containsKey(orderId)) {
            consumer.accept(ord);
            // The map loaded above is not written back; put stores only this entry, with the
            // current time.
            ProfileStore.put(view.storage, "finishedOrders", ord.id().toString(), System.currentTimeMillis(), ProfileMappers.FINISHED_ORDERS);
        }
    }

    @Override
    public void detach(ScreenContext<AppState, AppComponent> context) {
        subscriptions.clear();
        view = null;
    }
}
