package api;

import model.Surcharge;

/**
 * The backend's information on an order's price and cancellation.
 */
public final class OrderInfo {
    public TariffDetails tariffDetails;
    public Surcharge surcharge;
    /**
     * Null until set, like the other fields here.
     */
    public Point cancellationZone;
}
