package zd;

/**
 * A new estimate of the time left until the driver arrives, in seconds.
 */
public final class EtaUpdate {
    public final Long value;

    /**
     * A boxed Long, so it can be null; unboxing a null throws.
     */
    public EtaUpdate(Long value) {
        this.value = value;
    }
}
