package pickuptime;

import crossing.screen.CrossState;

/**
 * The pickup-time activity's name for its screen contract, {@link CrossState}.
 */
public interface PickupTimeScreen extends CrossState {
}
