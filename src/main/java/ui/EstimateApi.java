package ui;

import io.reactivex.Maybe;

import zd.RouteRequest;

/**
 * The backend's estimate of a route; empty when it has none.
 */
public interface EstimateApi {
    /**
     * Completes with no value when there is no estimate, so subscribers must handle that case.
     */
    Maybe<vh.Estimate> estimate(RouteRequest request);
}
