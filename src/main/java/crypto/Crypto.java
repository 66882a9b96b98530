package crypto;

import events.EventSource;

/**
 * Encryption for what the screens' events carry.
 */
public final class Crypto {
    /**
     * The source whose events it serves.
     */
    public final EventSource source;

    public Crypto(EventSource source) {
        this.source = source;
    }
}
