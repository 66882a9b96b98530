package interactor;

import model.Tariff;

/**
 * A tariff offered for the trip, whether a car can be had with it now and when it can arrive
 * (milliseconds from now).
 */
public class TariffOffer {
    public final Tariff tariff;
    public final boolean available;
    /**
     * Counted in milliseconds from now, as the class comment says, not as a clock time.
     */
    public final long arrivalTime;

    public TariffOffer(Tariff tariff, boolean available, long arrivalTime) {
        this.tariff = tariff;
        this.available = available;
        this.arrivalTime = arrivalTime;
    }
}
