package app.delivery;

import model.Money;

/**
 * The price of a service class for the trip's route: loading while it is asked for, then the
 * price (null when the class cannot price the route).
 */
public class ServiceClassState extends availability.Availability {
    /**
     * The shared loading value; equals compares fields, so any (true, null) state equals it.
     */
    public static final ServiceClassState LOADING = new ServiceClassState(true, null);

    public final boolean loading;
    public final Money price;

    public ServiceClassState(boolean loading, Money price) {
        this.loading = loading;
        this.price = price;
    }

    @Override
    public boolean equals(Object other) {
        // Equal by loading and price, so identical states compare equal; hashCode uses the same
        // two fields.
        return other instanceof ServiceClassState && loading == ((ServiceClassState) other).loading
                && java.util.Objects.equals(price, ((ServiceClassState) other).price);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(loading, price);
    }
}
