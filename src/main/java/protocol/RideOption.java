package protocol;

/**
 * A wish for the ride that the passenger can add to an order.
 */
public enum RideOption {
    /**
     * Adding or reordering constants changes their ordinal() values.
     */
    CHILD_SEAT,
    PET,
    LUGGAGE,
    NO_SMOKING,
    AIR_CONDITIONING
}
