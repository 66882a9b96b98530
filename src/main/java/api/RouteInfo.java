package api;

/**
 * The route of a trip as the backend measured it: its duration in milliseconds.
 */
public class RouteInfo {
    /**
     * Milliseconds; a boxed Long, so it can be null.
     */
    public final Long duration;

    public RouteInfo(Long duration) {
        this.duration = duration;
    }
}
