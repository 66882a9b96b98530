package app.api;

import java.util.List;

/**
 * The routes API's answer: its routes in order; {@code routes} is null when none were found.
 */
public class RoutesResponse {
    public final List<Route> routes;

    /**
     * routes may be null rather than empty; check for null first.
     */
    public RoutesResponse(List<Route> routes) {
        this.routes = routes;
    }
}
