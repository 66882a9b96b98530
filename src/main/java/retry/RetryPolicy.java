package retry;

/**
 * How often a failed call of the flow is tried again.
 */
public final class RetryPolicy {
    public final int maxRetries;

    /**
     * Stored unchecked, so a zero or negative value is kept as it is.
     */
    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
