package availability;

/**
 * Whether ordering is offered at a point: not yet known, not available, available, or only through
 * third-party services. The pick-on-map binder (app.ride.map.MapPresenter) switches on this order.
 */
public enum ServiceAvailability {
    /**
     * The values go from least to most available, in the order the class comment lists them.
     */
    UNKNOWN,
    UNAVAILABLE,
    AVAILABLE,
    AVAILABLE_ONLY_THIRD_PARTY
}
