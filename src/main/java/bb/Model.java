package bb;

import ce.TimeSource;

import model.PickupTimestamp;

/**
 * What the screens read of the app's model: where the user was last seen, the region's pickup
 * settings (vh.PickupSettings) and the clock.
 */
public class Model {
    /**
     * Null until a location is known.
     */
    public PickupTimestamp lastLocation;
    public Object pickupSettings = new vh.PickupSettings();
    /**
     * Reads the system clock in milliseconds.
     */
    public final TimeSource timeSource = System::currentTimeMillis;
}
