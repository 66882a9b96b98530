package api;

import java.util.ArrayList;
import java.util.List;

/**
 * A trip request as it is sent to the backend: the chosen service and payment, and the extras
 * (options) asked for.
 */
public class TripRequest {
    public String serviceId;
    public String paymentMethodId;
    public Object primaryExtra;
    public Object secondaryExtra;
    public List<Object> extras = new ArrayList<>();

    /** A copy whose extras list can be changed without changing this request's. */
    public TripRequest copy() {
        TripRequest copy = new TripRequest();
        copy.serviceId = serviceId;
        copy.paymentMethodId = paymentMethodId;
        copy.primaryExtra = primaryExtra;
        copy.secondaryExtra = secondaryExtra;
        // A new list, so adding or removing extras on the copy leaves this request's list as it
        // is; the extra objects themselves are shared.
        copy.extras = new ArrayList<>(extras);
        return copy;
    }
}
