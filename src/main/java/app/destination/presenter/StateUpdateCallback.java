/*
 * Consumer through which the coordinator reacts to its children's streams: kinds 0 and 2, wired to
 * pickup label and selection events, move focus to the pickup; kinds 1 and 3, from the
 * destination's, move it to the destination unless that is invalid; kind 4, from state updates,
 * and any other kind call updateState().
 */
package app.destination.presenter;

import io.reactivex.functions.Consumer;

public final class StateUpdateCallback implements Consumer {
    public final int eventType;
    public final PickupDestinationCoordinator owner;

    public StateUpdateCallback(
            PickupDestinationCoordinator pickupDestinationCoordinator,
            int n) {
        eventType = n;
        owner = pickupDestinationCoordinator;
    }

    @Override
    public final void accept(Object object) {
        switch (eventType) {
            // The default branch comes first, but a switch picks by value, so kind 4 still reaches
            // its case below and falls out of the switch to the same updateState() call.
            default: {
                owner.updateState();
                return;
            }
            case 0: {
                PickupDestinationCoordinator pickupDestinationCoordinator = owner;
                pickupDestinationCoordinator.currentPresenter = pickupDestinationCoordinator.pickupPresenter;
                return;
            }
            case 1: {
                PickupDestinationCoordinator pickupDestinationCoordinator = owner;
                AbstractDestinationPresenter nextPresenter = pickupDestinationCoordinator.destinationPresenter;
                // An invalid destination sends focus to the pickup, the same choice updateState()
                // makes.
                if (pickupDestinationCoordinator.isDestinationInvalid()) {
                    nextPresenter = pickupDestinationCoordinator.pickupPresenter;
                }
                pickupDestinationCoordinator.currentPresenter = nextPresenter;
                return;
            }
            case 2: {
                PickupDestinationCoordinator pickupDestinationCoordinator = owner;
                pickupDestinationCoordinator.currentPresenter = pickupDestinationCoordinator.pickupPresenter;
                return;
            }
            case 3: {
                PickupDestinationCoordinator pickupDestinationCoordinator = owner;
                AbstractDestinationPresenter nextPresenter = pickupDestinationCoordinator.destinationPresenter;
                if (pickupDestinationCoordinator.isDestinationInvalid()) {
                    nextPresenter = pickupDestinationCoordinator.pickupPresenter;
                }
                pickupDestinationCoordinator.currentPresenter = nextPresenter;
                return;
            }
            case 4: 
        }
        owner.updateState();
    }
}
