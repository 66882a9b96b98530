package filters;

import java.util.function.Predicate;

/**
 * Filters of the services offered for a trip.
 */
public final class ServiceFilters {
    /** Passes the services that can be ordered now. */
    public static final Predicate<Object> AVAILABLE =
            service -> service instanceof Availability && ((Availability) service).isAvailable();

    private ServiceFilters() {
    }

    /** A service that says whether it can be ordered now. */
    public interface Availability {
        /**
         * A service that does not implement this interface never passes AVAILABLE, whatever its
         * state.
         */
        boolean isAvailable();
    }
}
