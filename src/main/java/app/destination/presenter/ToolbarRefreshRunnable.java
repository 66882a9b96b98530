/*
 * Runnable that calls the coordinator's updateState() whatever its kind; the pickup gets kind 0
 * and the destination kind 1.
 */
package app.destination.presenter;

public final class ToolbarRefreshRunnable implements Runnable {
    public final int eventType;
    public final PickupDestinationCoordinator owner;

    public ToolbarRefreshRunnable(PickupDestinationCoordinator pickupDestinationCoordinator, int n) {
        this.eventType = n;
        this.owner = pickupDestinationCoordinator;
    }

    @Override
    public final void run() {
        switch (eventType) {
            default: 
        }
        owner.updateState();
    }
}
