package routing;

import java.util.List;

import io.reactivex.Completable;

/**
 * Estimates routes; its api loads what a route needs ahead of time.
 */
public class RouteEstimator {
    /**
     * Prefetch only completes or fails and yields no value.
     */
    public final Api api;

    public RouteEstimator(Api api) {
        this.api = api;
    }

    /** The backend's route calls. */
    public interface Api {
        /** Loads what the route through the stops needs before it is asked for. */
        Completable prefetch(List stops);
    }
}
