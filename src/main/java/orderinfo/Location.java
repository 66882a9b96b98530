package orderinfo;

import java.util.Objects;

import config.VehicleClass;

/**
 * A service class offered for the trip being ordered (such as economy or van), by its id; the
 * key under which the order summary keeps each class's tariffs, price and options.
 */
public class Location {
    public final String id;
    public final String title;
    public final VehicleClass vehicleClass;

    public Location(String id, String title, VehicleClass vehicleClass) {
        this.id = id;
        this.title = title;
        this.vehicleClass = vehicleClass;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only the id, so a different title or vehicle class never splits a
        // key. Two null ids are equal.
        return other instanceof Location && Objects.equals(id, ((Location) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
