package device;

import events.EventSource;

/**
 * The device, as the screens' events report it.
 */
public final class Device {
    public final EventSource source;

    /**
     * The source is fixed at construction and never replaced.
     */
    public Device(EventSource source) {
        this.source = source;
    }
}
