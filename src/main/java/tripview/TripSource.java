package tripview;

import java.util.List;

import core.PickupRequest;

import model.Money;
import model.Place;
import model.Stop;

/**
 * A finished trip as the trip complete screen shows it.
 */
public final class TripSource {
    public final PickupRequest trip;

    public TripSource(PickupRequest trip) {
        this.trip = trip;
    }

    public PickupRequest trip() {
        return trip;
    }

    /**
     * The final cost, or the estimate while there is none, as text; null when neither is known.
     */
    public String fareText() {
        // The final cost wins once set. With a null final cost and an estimate set, the estimate
        // shows.
        Money cost = trip.getFinalCost() != null ? trip.getFinalCost() : trip.getEstimatedCost();
        return cost == null ? null : cost.toString();
    }

    /**
     * The id of the way the trip is paid, or null.
     */
    public String paymentType() {
        // A trip with no payment method gives null instead of throwing.
        return trip.getPaymentMethod() == null ? null : trip.getPaymentMethod().id;
    }

    public List<Stop> route() {
        return trip.getStops();
    }

    public Place pickupPlace() {
        return trip.getFromPlace();
    }
}
