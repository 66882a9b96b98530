package order.tracking;

import core.PickupRequest;

import io.reactivex.functions.Consumer;

/**
 * Feeds the order watcher: kinds 0 and 1 (changed, added) update the order's tracking, kind 2
 * (removed) drops it.
 */
final class OrderSubscriber implements Consumer<PickupRequest> {
    private final OrderWatcher watcher;
    private final int kind;

    OrderSubscriber(OrderWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void accept(PickupRequest order) {
        // Tracking stops only when the last tracked order is removed, and the pause flag is kept.
        if (kind == 2) {
            watcher.trackedOrders.remove(order);
            if (watcher.trackedOrders.isEmpty()) {
                watcher.applyState(false, watcher.paused);
            }
        } else {
            // Changed and added orders both go through updateOrder.
            watcher.updateOrder(order);
        }
    }
}
