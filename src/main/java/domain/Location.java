package domain;

import java.util.Objects;

/**
 * A point on the map in degrees. Two locations are equal when both coordinates are.
 */
public final class Location implements common.Location {
    public final double latitude;
    public final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Location)) {
            return false;
        }
        Location location = (Location) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches the
        // boxed Double hashes, so equals and hashCode agree.
        return Double.compare(latitude, location.latitude) == 0 && Double.compare(longitude, location.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}
