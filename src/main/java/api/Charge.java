package api;

/**
 * What the backend tells of an order at a step: the time left until the step, in seconds, or
 * null when unknown.
 */
public final class Charge {
    /**
     * A boxed Long, so null can stand for an unknown time.
     */
    public final Long value;

    public Charge(Long value) {
        this.value = value;
    }
}
