package vh;

import model.PickupTimestamp;

/**
 * Where pickups start when the user's location is not known: the region's default point.
 */
public class PickupSettings {
    /**
     * Null until set, as every reference field is.
     */
    public PickupTimestamp defaultLocation;
}
