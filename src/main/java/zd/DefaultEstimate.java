package zd;

/**
 * The estimate of a route that the backend has no estimate for: no product and no price.
 */
public final class DefaultEstimate extends vh.Estimate {
    public final RouteRequest request;

    public DefaultEstimate(RouteRequest request) {
        // A null product and a null price mark a route with no backend estimate.
        super(null, null);
        this.request = request;
    }
}
