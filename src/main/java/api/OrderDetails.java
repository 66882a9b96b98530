package api;

import java.util.List;

import model.Money;

/**
 * The backend's details of an order: its stops on the way, the subsidy and the processing fee.
 */
public final class OrderDetails {
    /**
     * All three fields stay null until they are set; readers must allow for that.
     */
    public List<Waypoint> waypoints;
    public Money subsidy;
    public Money processingFee;
}
