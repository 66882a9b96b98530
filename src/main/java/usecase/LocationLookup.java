package usecase;

import java.util.List;

import io.reactivex.Observable;

import info.LocationDetails;

/**
 * Finds the details of locations: from what was loaded before when possible, from the backend
 * otherwise.
 */
public class LocationLookup {
    public final Remote remote;

    public LocationLookup(Remote remote) {
        this.remote = remote;
    }

    /** The first of the details loaded before for a location, or null when there are none. */
    public static LocationDetails resolve(List details) {
        // A null list and an empty list both give null. Only the first entry is read, and it must
        // be a LocationDetails or the cast fails.
        return details == null || details.isEmpty() ? null : (LocationDetails) details.get(0);
    }

    /** Loads the details of locations from the backend, as a map by location. */
    public interface Remote {
        Observable load(List locations);
    }
}
