package order.tracking;

import framework.ChildManager;

import navigation.Settings;

/**
 * Pauses and resumes the order watcher's tracking as the context's settings say.
 */
final class OrderListener implements ChildManager.Listener {
    private final OrderWatcher watcher;

    OrderListener(OrderWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAttach(Object settings) {
        // The subscription goes into the watcher's subscriptions. Each pause value is applied
        // together with the watcher's current active flag.
        watcher.subscriptions.add(((Settings) settings).trackingPaused
                .subscribe(paused -> watcher.applyState(watcher.active, paused)));
    }
}
