package app.region;

import model.PickupTimestamp;

/**
 * The region info shown for a position on the map; its state tells whether the position is in
 * the region.
 */
public abstract class RegionViewModel {
    public PickupTimestamp position;

    /**
     * Takes the state that tells whether the position is in the region.
     */
    public abstract void updateState(String state);
}
