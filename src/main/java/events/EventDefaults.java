package events;

/**
 * The version of the analytics events the app sends.
 */
public final class EventDefaults {
    /**
     * Mutable and static, so a change here applies to every event sent after it.
     */
    public static int version = 1;

    private EventDefaults() {
    }
}
