package al;

import app.region.RegionInfoContainer;

import availability.ServiceAvailability;

import io.reactivex.Observable;

import trip.TripViewModel;

/**
 * What the trip's region says about the pickup: whether its location is known, and whether the
 * service is there.
 */
public final class AvailabilityStreams {

    private AvailabilityStreams() {
    }

    /**
     * Whether the pickup's location is known: its region has been found; when
     * {@code regionRequired} is false an unknown region counts as known too.
     */
    public static Observable<Boolean> observeLocation(TripViewModel model, boolean regionRequired) {
        // EMPTY is compared by identity. With regionRequired false, every emission maps to true.
        return model.regionInfo.map(info -> !regionRequired || info != RegionInfoContainer.EMPTY);
    }

    /**
     * The service at the pickup: unknown until the region is found, then available where the
     * region has details.
     */
    public static Observable<ServiceAvailability> observeServices(TripViewModel model) {
        // A found region that has no response or no details counts as unavailable, not unknown.
        return model.regionInfo.map(info -> info == RegionInfoContainer.EMPTY ? ServiceAvailability.UNKNOWN
                : info.regionInfoResponse != null && info.regionInfoResponse.details != null
                        ? ServiceAvailability.AVAILABLE : ServiceAvailability.UNAVAILABLE);
    }
}
