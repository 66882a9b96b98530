package api;

/**
 * A step of an order that the backend gives times for.
 */
public enum OrderStep {
    /**
     * The only step defined; each further step needs its own constant.
     */
    REVIEW_SUMMARY
}
