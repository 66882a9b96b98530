package app.classes;

import api.ServiceClass;

import domain.Location;

import java.util.List;

/**
 * Finds the service classes offered in a region for a location.
 */
public final class ServiceClassRequestByLocation {

    private ServiceClassRequestByLocation() {
    }

    /** The region's service classes, or null when the region has none listed. */
    public static List<ServiceClass> find(Object region, Location location) {
        // Any other object, including null, gives null.
        if (region instanceof Region) {
            // Returns the region's own list, not a copy; it may itself be null.
            return ((Region) region).serviceClasses;
        }
        return null;
    }

    /** A region with the service classes it offers. */
    public static final class Region {
        public final List<ServiceClass> serviceClasses;

        public Region(List<ServiceClass> serviceClasses) {
            this.serviceClasses = serviceClasses;
        }
    }
}
