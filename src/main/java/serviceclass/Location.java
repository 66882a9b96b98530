package serviceclass;

import config.VehicleClass;

/**
 * A service class offered for the trip being ordered (see orderinfo.Location).
 */
public class Location extends orderinfo.Location {
    /**
     * Adds nothing to the parent type; id, title and vehicle class are held there.
     */
    public Location(String id, String title, VehicleClass vehicleClass) {
        super(id, title, vehicleClass);
    }
}
