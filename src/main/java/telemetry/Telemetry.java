package telemetry;

import events.EventSource;

/**
 * Telemetry of the screens' events.
 */
public final class Telemetry {
    /**
     * The event source given at construction; it is never replaced afterwards.
     */
    public final EventSource source;

    public Telemetry(EventSource source) {
        this.source = source;
    }
}
